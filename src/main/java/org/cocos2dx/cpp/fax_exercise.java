/*
 * Launcher splash activity. It shows the splash layout, loads the no-ads flag and launch count
 * into AppConfig, and saves the incremented count. It then starts Game after 200 ms and finishes
 * itself after 3.5 s. The two delays run on separate main-thread handlers, so Game is already
 * started when this activity closes. A launch that only brings an existing task to the front
 * finishes at once and skips all of this.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import solitaire.primitive.man.free.card.tripeaks.R;

public class fax_exercise extends Activity {
    LaunchHandler launchHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher intent that only brings the running task forward finishes this instance, so
        // the running Game is not started again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            this.finish();
            return;
        }

        setContentView(R.layout.splash);

        if (!isGooglePlayServicesAvailable(this)) {
            new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service").setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
            return;
        }

        SharedPreferences mSP = getSharedPreferences("config", Context.MODE_PRIVATE);
        // no_ads defaults to 0, and only the exact value 10000 turns ads off.
        int noAds = mSP.getInt("no_ads", 0);

        if (noAds == 10000) {
            AppConfig.noAds = true;
        }
        // startTimes holds the count before this launch, and the stored value becomes startTimes + 1.
        // The first launch therefore reads 0 and writes 1.
        AppConfig.startTimes = mSP.getInt("start_times", 0);
        Log.e("fff","br_Found = " + AppConfig.startTimes);

        Message message = new Message();
        message.what = 0;

        launchHandler = new LaunchHandler();
        launchHandler.sendMessageDelayed(message, 200);

        Message message2 = new Message();
        message2.what = 0;
        finishHandler =  new FinishHandler();
        finishHandler.sendMessageDelayed(message2, 3500);

        Calendar calendar = Calendar.getInstance();
        long timeNow = calendar.getTimeInMillis();
        SharedPreferences.Editor mEditor = mSP.edit();
        mEditor.putLong("start_time", timeNow);
        mEditor.commit();
        mEditor.putInt("start_times", AppConfig.startTimes+1);
        mEditor.commit();
    }

    /**
     * Starts Game with a fade transition but does not finish this activity; FinishHandler does
     * that 3.3 s later.
     */
    class LaunchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent mainIntent = new Intent(fax_exercise.this, Game.class);
            fax_exercise.this.startActivity(mainIntent);
            fax_exercise.this.overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }

    class FinishHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            fax_exercise.this.finish();
        }
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return true;
    }

    @Override
    public void onBackPressed() {
        return;
    }
}
