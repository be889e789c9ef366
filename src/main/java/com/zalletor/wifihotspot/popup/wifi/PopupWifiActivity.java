/*
 * Plays a short rotating animation, then reveals a result panel, with a native ad loaded into
 * lnNative. The rotate animation on imgAnimBg drives the sequence. Its start kicks off the snow
 * and second rotations plus a fade-in of imgAndroid. Its end calls showNotifiComplete, which swaps
 * the animation frame for the content panel and only then attaches the click listeners. Back
 * presses are ignored, and the close image finishes the activity.
 */
package com.zalletor.wifihotspot.popup.wifi;

import android.animation.Animator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalletor.wifihotspot.R;
import com.zalletor.wifihotspot.utils.Ads;
import com.zalletor.wifihotspot.utils.ClassHelper;

public class PopupWifiActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout lnNative;


    private boolean isRunScan = false;

    private Animation rotate, rotate2, rotateSnow;

    ImageView imgClose;
    ImageView imgSnow, imgAnim2, imgAndroid;
    ImageView imgAnimBg;

    LinearLayout lnFrame, lnContent;
    FrameLayout frAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_popup_wifi);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ClassHelper.setColorStatusBar(this, R.color.translucent_3);
        init();

        try {
            Ads.initNative("ca-app-pub-0000000000000000/0000000000", findViewById(R.id.lnNative),
                    R.layout.native_gg_ad_content_for_fragment, R.layout.native_gg_ad_app_install_for_fragment, PopupWifiActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        imgClose = findViewById(R.id.imgCloseShortcut);
        imgSnow = findViewById(R.id.imgAnimSnowShortcut);
        imgAnim2 = findViewById(R.id.imgAnimShortcut2);
        imgAndroid = findViewById(R.id.imgAndroidShortcut);
        imgAnimBg = findViewById(R.id.imgAnimBgShortcut);
        lnFrame = findViewById(R.id.lnFrameShortcut);
        lnContent = findViewById(R.id.lnContentShortcut);
        frAnim = findViewById(R.id.frAnimShortcut);

        // The content starts invisible and the animation frame visible; showNotifiComplete
        // reverses both.
        lnContent.setVisibility(View.INVISIBLE);
        frAnim.setVisibility(View.VISIBLE);

        // imgAndroid stays hidden until the main rotation starts. It then becomes visible and
        // fades in from the right over 1000 ms.
        imgAndroid.setVisibility(View.INVISIBLE);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate2 = AnimationUtils.loadAnimation(this, R.anim.rotate_shortcut_2);
        rotateSnow = AnimationUtils.loadAnimation(this, R.anim.rotate_snow_shortcut);

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // These two animations are started from the listener so that they begin together
                // with the background rotation rather than when the views load.
                imgSnow.startAnimation(rotateSnow);
                imgAnim2.startAnimation(rotate2);
                imgAndroid.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInRight)
                        .duration(1000)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                            }
                        })
                        .playOn(imgAndroid);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the rotate animation finishes, so the length set in R.anim.rotate
                // decides how long the animation phase lasts.
                showNotifiComplete();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // setAnimation schedules the animation rather than starting it: it runs when imgAnimBg is
        // next drawn, and that fires the listener above.
        imgAnimBg.setAnimation(rotate);
    }

    /**
     * Left empty so the back key does not close the popup; the close image is the exit.
     */
    @Override
    public void onBackPressed() {

    }

    private void showNotifiComplete() {
        frAnim.setVisibility(View.INVISIBLE);
        lnContent.setVisibility(View.VISIBLE);
        // Zooms the panel in over 1500 ms, with repeat(1) asking YoYo for one repeat.
        YoYo.with(Techniques.ZoomIn)
                .repeat(1)
                .duration(1500)
                .playOn(lnContent);
        isRunScan = true;
        // Listeners are attached only here, so taps on the close image during the animation do
        // nothing.
        imgClose.setOnClickListener(this);
        lnFrame.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only imgCloseShortcut is handled; a tap on lnFrame reaches this method but matches no
        // case.
        switch (view.getId()) {
            case R.id.imgCloseShortcut:
                this.finish();
                break;
        }

    }
}
