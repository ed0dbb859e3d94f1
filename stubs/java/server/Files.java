// Stand-in back-end server: uploaded files, each under its own id.
package server;

import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;

import java.util.HashMap;
import java.util.Map;

public class Files {
    public final Map<String, byte[]> files = new HashMap<>();

    /** Stores the files; code 1 with their ids, comma-joined. */
    public MRet MUploadFile(Call c) {
        c.account();
        MFileList list = c.msg(0, MFileList.class);
        StringBuilder ids = new StringBuilder();
        for (MFile file : list == null ? new MFileList().file : list.file) {
            String id = Server.newId();
            files.put(id, file.file == null ? new byte[0] : file.file.toByteArray());
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return new MRet(1, ids.toString());
    }
}
