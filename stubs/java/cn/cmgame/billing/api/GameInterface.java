package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the billing SDK (billing, more games and exit; the service is not rebuilt here).
 * It keeps what it was asked so that a run can see it. Every purchase answers unpaid unless a
 * test's own call sets another result code.
 */
public class GameInterface {

    /** The result code of an unpaid purchase. */
    public static final int UNPAID = 2;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static Activity activity;
    public static String billingIndex;
    public static boolean repeated;
    public static Context moreGamesContext;
    public static GameExitCallback exitCallback;

    private static int resultCode = UNPAID;
    private static boolean musicEnabled = true;

    public static void setResultCode(int code) {
        resultCode = code;
    }

    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
    }

    public static void initializeApp(Activity gameActivity) {
        activity = gameActivity;
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }

    public static void doBilling(Context context, boolean showDialog, boolean isRepeated,
            String index, String extra, IPayCallback callback) {
        billingIndex = index;
        repeated = isRepeated;
        callback.onResult(resultCode, index, null);
    }

    public static void viewMoreGames(Context context) {
        moreGamesContext = context;
    }

    public static void exit(Context context, GameExitCallback callback) {
        exitCallback = callback;
    }

    public static void exitApp() {
        activity.finish();
    }
}
