// Stands in for GSYVideoPlayer's GSYSampleCallBack under the obfuscated name
// com.shuyu.gsyvideoplayer.c.b_2 that some of the code uses; it is the same callback.
package com.shuyu.gsyvideoplayer.c;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class b_2 extends GSYSampleCallBack {
}
