// Stand-in for Tencent IM SDK (native libraries not loadable here): conversation kinds.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
