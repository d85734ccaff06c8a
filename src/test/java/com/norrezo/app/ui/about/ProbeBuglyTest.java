package com.norrezo.app.ui.about;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.BetaGrayStrategy;
import com.tencent.bugly.proguard.u;
import com.tencent.bugly.proguard.v;
import com.tencent.bugly.proguard.y;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeBuglyTest {
    @Test
    public void probe() throws Exception {
        System.out.println("PROBE info0=" + Beta.getUpgradeInfo() + " task0=" + Beta.getStrategyTask() + " listener=" + Beta.upgradeListener);
        y s = new y();
        s.a = "New version"; s.b = "Faster printing"; s.c = 1738368000000L; s.g = 1;
        s.e = new v(); s.e.d = "1.2.0"; s.e.c = 120; s.e.i = "abc";
        s.f = new u(); s.f.b = "https://example/app.apk"; s.f.d = 2048000;
        BetaGrayStrategy st = new BetaGrayStrategy(); st.a = s;
        boolean stored = com.tencent.bugly.beta.global.a.<android.os.Parcelable>a("st.bch", (android.os.Parcelable) st);
        System.out.println("PROBE stored=" + stored + " info1=" + Beta.getUpgradeInfo());
        try { Beta.checkUpgrade(); System.out.println("PROBE checkUpgrade returned"); } catch (Throwable t) { t.printStackTrace(System.out); }
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PROBE toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " next=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        System.out.println("PROBE task1=" + Beta.getStrategyTask());
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(s), true, false);
        System.out.println("PROBE next2=" + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
