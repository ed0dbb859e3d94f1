// Small working replacement of the mdx framework's IndexAct fragment host.
package com.mdx.framework.activity;

public class IndexAct extends MActivityActionbar {
}
