package insectssister;

import com.ValraLio.InsectsWar.MainActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native game library libInsectsSister (the engine's native side, not rebuilt
 * here): takes MainActivity's native methods under Robolectric and keeps what the Java side handed
 * over.
 */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {

    public static Boolean sound;
    public static Boolean paySuccess;
    public static boolean exited;

    @Implementation
    protected static void exit() {
        exited = true;
    }

    @Implementation
    protected static void sound(boolean isSound) {
        sound = isSound;
    }

    @Implementation
    protected static void nativePaySuccess(boolean isSucceed) {
        paySuccess = isSucceed;
    }

    @Resetter
    public static void reset() {
        sound = null;
        paySuccess = null;
        exited = false;
    }
}
