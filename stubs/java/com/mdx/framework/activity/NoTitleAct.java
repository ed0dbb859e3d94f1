// Small working replacement of the mdx framework's NoTitleAct fragment host.
package com.mdx.framework.activity;

public class NoTitleAct extends MActivityActionbar {
}
