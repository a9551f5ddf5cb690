// Stand-in for Tencent TUIKit (not served): custom emoji settings (the stand-in chat has none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
