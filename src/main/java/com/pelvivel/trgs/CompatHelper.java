/*
 * Picks, once in a static initializer, a Callback by the Android O check and a Provider by the M
 * check. getResult passes each instance's CompatSource to that shared Provider.
 */
package com.pelvivel.trgs;

import android.os.Build;

/**
 * 适配帮助类，根据系统版本不同创建对应的适配实现类
 */
public class CompatHelper {

    //兼容8.0类
    private static Callback legacyImpl;
    //版本兼容帮助类
    private static Provider compatImpl;
    static {

        //根据版本不同调用不同子类
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0
            legacyImpl = new OreoOverlayHelper();
        }else{
            legacyImpl = new LegacyOverlayHelper();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            compatImpl = new MarshmallowCompatProvider();
        } else {
            compatImpl = new BaseCompatProvider();
        }

    }

    private CompatSource source;

    /**
     * Package-private, so only code in com.pelvivel.trgs can create instances.
     */
    CompatHelper(CompatSource source) {
        this.source = source;
    }

    /**
     * 由当前版本对应的Provider处理source并返回结果
     * @return
     */
    public CompatResult getResult() {
        return compatImpl.provide(source);
    }

    public interface Provider {

        CompatResult provide(CompatSource source);

    }

    public interface Callback {}
}
