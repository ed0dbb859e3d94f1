// Small working replacement of the mdx framework's TitleAct fragment host.
package com.mdx.framework.activity;

public class TitleAct extends MActivityActionbar {
}
