/*
 * Startup screen: create starts the push SDK, then loaddata requests location and storage
 * permissions. With no stored F.UserId, the login screen opens after a delay. Otherwise F.connect
 * signs in to the Rong IM client with F.Token, and on success the store info is fetched, saved in
 * F.mMStoreInfo, and the home screen opened. If the permissions are refused, the screen closes.
 */
package com.daltetia.ekzxfw.frg;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.permissions.PermissionRequest;
import com.mdx.framework.utility.permissions.PermissionsHelper;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.ekzxfw.F;
import com.daltetia.ekzxfw.R;

import io.rong.imlib.RongIMClient;

public class FrgLoading extends BaseFrg {

    public LinearLayout mLinearLayout;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_loading);
        PushManager.getInstance().initialize(getActivity().getApplicationContext());
        initView();
        loaddata();
    }

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
    }

    public void loaddata() {
        PermissionsHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequest() {
            @Override
            public void onGrant(String[] permission, int[] grantResult) {
                // An empty user id counts as logged out, and the splash stays up for 3000 ms
                // before login opens.
                if (TextUtils.isEmpty(F.UserId)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
                            getActivity().finish();
                        }
                    }, 3000);
                } else {
                    // The rest of the startup continues in connectCallback.
                    F.connect(F.Token, getContext(), connectCallback);
                }
            }

            @Override
            public void onUngrant(String[] permission, int[] grantResult) {
                super.onUngrant(permission, grantResult);
                // Without both permissions, startup goes no further than this screen.
                finish();
            }
        });
    }


    /** Holds the delayed move to login, which is dropped when the splash goes first. */
    private final Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
        @Override
        public void onSuccess(String userId) {
            Log.i("融云登录", "成功");
            // The reply goes by name to MGetStoreInfo below.
            ApisFactory.getApiMGetStoreInfo().load(getActivity(), FrgLoading.this, "MGetStoreInfo");
            F.closeSoftKey(getActivity());
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            // F.connect has already tried three times and shown the failure.
            Log.i("链接失败", "链接失败");
        }

        @Override
        public void onTokenIncorrect() {
            // A rejected token is only logged, so the screen stays as it is.
            Log.i("链接过期", "链接过期");
        }
    };

    public void MGetStoreInfo(Son s) {
        // The reply body is cast to MStoreInfo and kept in the static F.mMStoreInfo. Home then
        // opens in IndexAct, and this activity closes.
        F.mMStoreInfo = (MStoreInfo) s.getBuild();
        Helper.startActivity(getContext(), FrgFxdsHome.class, IndexAct.class);
        getActivity().finish();
    }

}
