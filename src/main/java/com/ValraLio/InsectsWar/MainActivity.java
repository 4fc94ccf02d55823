/*
 * Hosts a Cocos2d-x game and bridges it to the GameInterface billing SDK. onCreate stores the
 * activity in the static factivity, initializes the SDK, passes the SDK's music setting to native
 * code and builds the shared payment callback. The static pay, more and exitGame helpers rely on
 * factivity and payCallback, so they need onCreate to have run first. Payment results go back to
 * native code through nativePaySuccess.
 */
package com.ValraLio.InsectsWar;

import android.os.Bundle;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

    public static MainActivity factivity = null;
    /**
     * Runs when the class loads, so the native methods are bound before onCreate calls sound.
     */
    static
    {
        System.loadLibrary("InsectsSister");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initializeApp because every static helper passes this field as the context.
        factivity = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        GameInterface.initializeApp(factivity);
        sound(GameInterface.isMusicEnabled());
        payCallback = new GameInterface.IPayCallback() {  
            public void onResult(int resultCode, String billingIndex, Object obj) {  
                // Only result code 1 reports success; code 2 and any other code report failure.
                switch (resultCode) {  
                    case 1:  
                        nativePaySuccess(true);  
                        break;  
                    case 2:  
                        nativePaySuccess(false);  
                        break;
                    default: nativePaySuccess(false);
                        break;
                }  
            }  
        };
    }
    
    public Cocos2dxGLSurfaceView onCreateView(){
        Cocos2dxGLSurfaceView glSurfaceView = new  Cocos2dxGLSurfaceView(this);
        // Requests RGB565 color with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    public static void share(){
    }

    /**
     * Stays null until onCreate assigns it, so a pay call made earlier passes a null callback.
     */
    private static GameInterface.IPayCallback payCallback;
    static final String[] BillingIndex = new String[]{
        "001",
        "002",
        "003",
        "004",
        "005",
        "006"
    };
    /**
     * billingId indexes BillingIndex directly, so values outside 0 to 5 throw
     * ArrayIndexOutOfBoundsException; isSingle is never read.
     */
    public static void pay(int billingId,int isSingle){
        // Index 0 passes false as the third doBilling argument, while every other index passes
        // true.
        if(billingId == 0){
            GameInterface.doBilling(factivity, true, false, BillingIndex[0], null, payCallback);
        }
        else{
            GameInterface.doBilling(factivity, true, true, BillingIndex[billingId], null, payCallback);
        }
    }

    public static native void  exit();
    public static native void sound(boolean isSound);
    private static native void nativePaySuccess(boolean isSucceed);


    public static void more() {
		GameInterface.viewMoreGames(factivity);
	}
    
    private static void exitGame() {
    	GameInterface.exit(factivity, new GameInterface.GameExitCallback() {  
			public void onConfirmExit() {
				exit();//通知Cocos2d-x游戏中需要处理的后继事宜
				GameInterface.exitApp();
			}
			// Cancelling does nothing, so the game keeps running.
			public void onCancelExit() {  
			}
		});
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    public static class ScoreMessage
    {
        public int score;
        public ScoreMessage(int score)
        {
            this.score = score;
        }
    }
}
