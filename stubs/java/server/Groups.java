// Stand-in back-end server: the chat side — chat users, and groups with their owner and members.
// Users other than the stores join through addUser(). The IM service itself is not here.
package server;

import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CFriendSearch;
import com.daltetia.common.proto.CGroup;
import com.daltetia.common.proto.CGroupList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Groups {
    /** A group and its members' ids, the owner first. */
    public static class Group {
        public CGroup group;
        public final List<String> members = new ArrayList<>();
    }

    private final Accounts accounts;
    public final Map<String, CFriend> users = new LinkedHashMap<>();
    public final List<Group> groups = new ArrayList<>();

    Groups(Accounts accounts) {
        this.accounts = accounts;
    }

    /** A customer's chat profile. */
    public void addUser(CFriend user) {
        users.put(user.id, user);
    }

    /** A chat user: a customer, or a store as its profile shows it. */
    CFriend user(String id) {
        Accounts.Account account = accounts.byId(id);
        if (account != null) {
            MStoreInfo store = account.store;
            return new CFriend(id, store.logo, store.name, store.remark, "", "", "", 0);
        }
        CFriend user = users.get(id);
        if (user == null) {
            throw new ApiError("用户不存在");
        }
        return user;
    }

    private Group group(String id) {
        for (Group g : groups) {
            if (g.group.id.equals(id)) {
                return g;
            }
        }
        throw new ApiError("群组不存在");
    }

    /** The group as the caller sees it: role 0 not a member, 1 owner, 2 member. */
    private CGroup seen(Group g, String caller) {
        int role = !g.members.contains(caller) ? 0 : g.group.userId.equals(caller) ? 1 : 2;
        List<CFriend> members = new ArrayList<>();
        for (String member : g.members) {
            members.add(user(member));
        }
        return new CGroup(g.group.id, g.group.name, g.group.logo, g.group.info, g.group.userId, role, members);
    }

    private Group owned(Call c, String id) {
        Group g = group(id);
        if (!g.group.userId.equals(c.account().id)) {
            throw new ApiError("只有群主可以这样操作");
        }
        return g;
    }

    private Group joined(Call c, String id) {
        Group g = group(id);
        if (!g.members.contains(c.account().id)) {
            throw new ApiError("您不在该群组中");
        }
        return g;
    }

    /** Arguments: 1 the caller's groups or 0 all, an unused number, a keyword. */
    public CGroupList CGroupList(Call c) {
        List<CGroup> found = new ArrayList<>();
        String me = c.account().id;
        for (Group g : groups) {
            if ((c.dbl(0) == 0 || g.members.contains(me)) && (c.str(2) == null || g.group.name.contains(c.str(2)))) {
                found.add(seen(g, me));
            }
        }
        return new CGroupList(c.page(found));
    }

    public CGroup CGroupInfo(Call c) {
        return seen(group(c.str(0)), c.account().id);
    }

    /** Arguments: name, notice, logo, -, group id; no id creates a group owned by the caller. */
    public MRet CGroupAdd(Call c) {
        String me = c.account().id;
        if (c.str(4) == null) {
            Group g = new Group();
            g.group = new CGroup(Server.newId(), c.str(0), c.str(2) == null ? "" : c.str(2), c.str(1), me, 1, new ArrayList<>());
            g.members.add(me);
            groups.add(0, g);
            return new MRet(0, "");
        }
        Group g = joined(c, c.str(4));
        if (c.str(0) != null) {
            owned(c, c.str(4)).group.name = c.str(0);
        }
        if (c.str(1) != null) {
            g.group.info = c.str(1);
        }
        if (c.str(2) != null) {
            g.group.logo = c.str(2);
        }
        return new MRet(0, "");
    }

    /** Arguments: group id, user id; by a member. */
    public MRet CGroupAddFriend(Call c) {
        Group g = joined(c, c.str(0));
        user(c.str(1));
        if (!g.members.contains(c.str(1))) {
            g.members.add(c.str(1));
        }
        return new MRet(0, "");
    }

    /** Arguments: group id, user id; by the owner, who stays. */
    public MRet CGroupDelFriend(Call c) {
        Group g = owned(c, c.str(0));
        if (!c.str(1).equals(g.group.userId)) {
            g.members.remove(c.str(1));
        }
        return new MRet(0, "");
    }

    public MRet CGroupDel(Call c) {
        groups.remove(owned(c, c.str(0)));
        return new MRet(0, "");
    }

    /** A member leaves; the owner dissolves the group instead. */
    public MRet CChatGroupQuit(Call c) {
        Group g = joined(c, c.str(0));
        if (g.group.userId.equals(c.account().id)) {
            throw new ApiError("群主请解散群组");
        }
        g.members.remove(c.account().id);
        return new MRet(0, "");
    }

    /** Asking to join is granted at once. */
    public MRet CGroupJoinApply(Call c) {
        Group g = group(c.str(0));
        if (!g.members.contains(c.account().id)) {
            g.members.add(c.account().id);
        }
        return new MRet(0, "");
    }

    /** Arguments: group id, keyword; customers not yet in the group whose name or id has the keyword. */
    public CFriendSearch CSearchUserToGroup(Call c) {
        Group g = group(c.str(0));
        List<CFriend> found = new ArrayList<>();
        for (CFriend user : users.values()) {
            if (!g.members.contains(user.id) && (user.nickName.contains(c.str(1)) || user.id.contains(c.str(1)))) {
                found.add(user);
            }
        }
        return new CFriendSearch(c.page(found));
    }

    /** Arguments: group id, keyword (optional). */
    public CFriendSearch CChatGroupUserList(Call c) {
        List<CFriend> found = new ArrayList<>();
        for (String member : group(c.str(0)).members) {
            CFriend user = user(member);
            if (c.str(1) == null || user.nickName.contains(c.str(1))) {
                found.add(user);
            }
        }
        return new CFriendSearch(c.page(found));
    }

    public CFriendSearch CChatUserInfo(Call c) {
        List<CFriend> one = new ArrayList<>();
        one.add(user(c.str(0)));
        return new CFriendSearch(one);
    }

    public CFriend CChatMemberInfo(Call c) {
        return user(c.str(0));
    }
}
