/*
 * Robolectric tests that launch MainActivity and check how it drives GameInterface's billing,
 * more-games and exit calls and passes the results to its native methods, which ShadowMainActivity
 * records in static fields. Each test starts the activity through launch(), sets GameInterface's
 * static result code or music flag, calls MainActivity's static entry points and reads the
 * recorded state back.
 */
package com.ValraLio.InsectsWar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import insectssister.ShadowMainActivity;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the lifecycle through resume, so onCreate has already shown the game view and
     * registered the activity by the time it returns.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchesTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);

        // The music flag is read while the activity is created, so it must be set before launch;
        // the second launch with false shows sound(false) reaching the native side.
        GameInterface.setMusicEnabled(true);
        MainActivity activity = launch();
        assertSame(activity, MainActivity.factivity);
        assertSame(activity, GameInterface.activity);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(Boolean.TRUE, ShadowMainActivity.sound);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        GameInterface.setMusicEnabled(false);
        launch();
        assertEquals(Boolean.FALSE, ShadowMainActivity.sound);
        // The flag is static, so it is set back to true and later tests start from the default.
        GameInterface.setMusicEnabled(true);
    }

    @Test
    public void payBillsTheIndexAndReportsTheResult() {
        launch();
        GameInterface.setResultCode(1);
        MainActivity.pay(0, 1);
        assertEquals("001", GameInterface.billingIndex);
        // Index 0 bills with repeated false, while indexes 1 to 5 below bill with it true, each as
        // the index plus one padded to three digits.
        assertFalse(GameInterface.repeated);
        assertEquals(Boolean.TRUE, ShadowMainActivity.paySuccess);

        String[] indexes = {"002", "003", "004", "005", "006"};
        for (int k = 1; k <= 5; k++) {
            MainActivity.pay(k, 1);
            assertEquals(indexes[k - 1], GameInterface.billingIndex);
            assertTrue(GameInterface.repeated);
        }

        GameInterface.setResultCode(GameInterface.UNPAID);
        MainActivity.pay(1, 1);
        assertEquals(Boolean.FALSE, ShadowMainActivity.paySuccess);

        // Result code 3 after a success still reports failure, so paySuccess follows each
        // purchase's own code.
        GameInterface.setResultCode(1);
        MainActivity.pay(1, 1);
        GameInterface.setResultCode(3);
        MainActivity.pay(1, 1);
        assertEquals(Boolean.FALSE, ShadowMainActivity.paySuccess);
        GameInterface.setResultCode(GameInterface.UNPAID);
    }

    @Test
    public void moreShowsMoreGamesWithTheLiveActivity() {
        MainActivity activity = launch();
        MainActivity.more();
        assertSame(activity, GameInterface.moreGamesContext);
    }

    @Test
    public void exitGameExitsOnlyWhenConfirmed() throws Exception {
        MainActivity activity = launch();
        // exitGame is private and static, hence reflection and invoke(null).
        Method exitGame = MainActivity.class.getDeclaredMethod("exitGame");
        exitGame.setAccessible(true);

        exitGame.invoke(null);
        GameInterface.exitCallback.onCancelExit();
        assertFalse(ShadowMainActivity.exited);
        assertFalse(activity.isFinishing());

        // Called again so that a fresh callback is registered before confirming.
        exitGame.invoke(null);
        assertNotNull(GameInterface.exitCallback);
        GameInterface.exitCallback.onConfirmExit();
        assertTrue(ShadowMainActivity.exited);
        assertTrue(activity.isFinishing());
    }
}
