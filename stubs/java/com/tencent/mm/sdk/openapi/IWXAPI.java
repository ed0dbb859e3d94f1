// Plain stand-in for the WeChat SDK: the type only, which the app names and never calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
}
