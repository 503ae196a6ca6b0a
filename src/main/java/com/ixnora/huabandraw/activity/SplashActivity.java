/*
 * Runs the launch flow. On the first run, a non-cancelable consent dialog must be accepted; then
 * the ad SDK is started once per process, a full-screen splash ad is fetched and shown, and
 * MainActivity opens when the ad ends or fails. Acceptance is stored through SpUtils under
 * is_first_in, so later launches go straight to getAd. The canJump flag, set in onResume and
 * cleared in onPause, is shared with the ad callbacks so the jump to the main screen only happens
 * while this screen is in front.
 */
package com.ixnora.huabandraw.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.ixnora.huabandraw.MyApp;
import com.ixnora.huabandraw.R;
import com.ixnora.huabandraw.utile.SpUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SplashActivity extends Activity implements SplashADListener {

    private static final String SKIP_TEXT = "点击跳过 %d";
    private final boolean needStartDemoList = true;
    private ViewGroup container;
    private View mTiaozhuanView;
    private SplashAD splashAD;
    public boolean canJump = false;
    boolean needFinish = false;

    /**
     * Time in ms when the last fetch began; onNoAD uses it to keep the splash up for at least two
     * seconds in total.
     */
    private long fetchSplashADTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = this.findViewById(R.id.container);
        mTiaozhuanView = this.findViewById(R.id.tiaozhuan);

        // The flag defaults to true, so a missing preference counts as a first run and shows the
        // dialog.
        if (SpUtils.getBoolean("is_first_in", true)) {
            createYonghuxieyi();
        } else {
            getAd();
        }
    }

    /**
     * 创建用户须知弹窗，让用户同意之后进行广告的拉取、再进入到程序主页
     */
    private void createYonghuxieyi() {
        View showView = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_yonghu, null);
        TextView desIv = showView.findViewById(R.id.desIv);
        String content = "欢迎使用多彩画板填色App！本软件非常注意保护您的隐私和个人信息。您在使用本软件前，请认真阅读《用户服务协议》及《个人信息保护指引》的全部条款，我们将据此来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。\n" +
                "本软件会使用过程中必要时会获取如下系统权限：\n" +
                "  访问网络、获取软件安装列表、判断网络状态。\n" +
                "1、为您提供学习简笔画，以及保存您绘画作品的基本功能，我们不需要任何权限，也不会手机您的任何隐私。\n" +
                "2、展示商业广告，我们可能调用您的网络连接和状态权限，获取应用安装列表权限、粗略位置信息、设备信息（如设备制造商、设备型号、操作系统版本,设备IP等）、设备标识符（如AndroidID、OAID、IDFA等）、应用信息（宿主应用的包名、版本号）、广告数据（如曝光、点击数据等），您有权拒绝或取消授权，您可以在手机设置中更改相关权限。具体详情请查看《个人信息保护指引》。 \n" +
                "3、我们会采取业界先进的安全措施保护您的信息安全。\n" +
                "您同意并接受全部条款后再接受我们的服务。";
        SpannableString info = new SpannableString(content);
        // Both spans use fixed character offsets into content, 47 to 55 and 56 to 66, so any edit
        // to the text before or inside them shifts which characters are clickable.
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XieyiActivity.jumpToXieyiActivity(SplashActivity.this, XieyiActivity.TYPE_XIEYI);
            }
        }, 47, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                YinsiActivity.jumpToYinsiActivity(SplashActivity.this);
            }
        }, 56, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desIv.setText(info);

        View notButton = showView.findViewById(R.id.notView);
        View okButton = showView.findViewById(R.id.okView);
        View yinsiView = showView.findViewById(R.id.look_yinsi);
        View fuwuView = showView.findViewById(R.id.look_fuwu);
        yinsiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YinsiActivity.jumpToYinsiActivity(SplashActivity.this);
            }
        });
        fuwuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XieyiActivity.jumpToXieyiActivity(SplashActivity.this, XieyiActivity.TYPE_XIEYI);
            }
        });
        // Without LinkMovementMethod, the ClickableSpans set above receive no taps.
        desIv.setMovementMethod(LinkMovementMethod.getInstance());
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this).setView(showView);
        // Not cancelable, so back or an outside tap cannot skip the choice; only the two buttons
        // close the dialog.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        notButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Declining closes the splash without saving anything, so the dialog appears again
                // on the next launch.
                finish();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the ad step, so the dialog is not shown again even if the ad later
                // fails.
                SpUtils.setBoolean("is_first_in", false);
                if (dialog != null) {
                    dialog.dismiss();
                }
                getAd();
            }
        });
    }

    public void getAd() {
        initAdAndBugly();
    }

    public void initAdAndBugly() {
        // MyApp.mIsInited is a static flag, so the SDK is set up only on the first call in a
        // process; any later call goes straight to goAd.
        if (!MyApp.mIsInited) {
            MyApp.mIsInited = true;
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.initWithoutStart(MyApp.context, "YOUR_GDT_APP_ID");

            // start reports back asynchronously. On success it switches to the UI thread and waits
            // 200 ms before goAd; on failure it waits 100 ms and skips the ad. Both paths check
            // isFinishing, so a closed splash neither fetches nor jumps.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (!isFinishing()) {
                                        goAd();
                                    }
                                }
                            }, 200);
                        }
                    });
                }

                @Override
                public void onStartFailed(Exception e) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (!isFinishing()) {
                                jumpToMain();
                                finish();
                            }
                        }
                    }, 100);
                }
            });
        } else {
            goAd();
        }
    }

    private void goAd() {
        // On API 23 and newer, the permission check runs first, and that path also leads to
        // fetchSplashAD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        }
    }

    /**
     * 权限检查
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied result; an empty array yields true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        } else {
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", getPosId(), this, 0);
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Recorded just before the request so onNoAD can measure how long the failed fetch took.
        fetchSplashADTime = System.currentTimeMillis();
        // The activity itself is the listener, so results arrive in the onAD callbacks below; this
        // call only fetches the ad, and onADLoaded shows it.
        splashAD = new SplashAD(activity, posId, adListener, 4000);
        splashAD.fetchFullScreenAdOnly();
    }

    @Override
    public void onADPresent() {
        // The skip view stays hidden until the ad is actually on screen.
        if (mTiaozhuanView != null) {
            mTiaozhuanView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("aaaaaaaaaa", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i("aaaaaaaaaa", "SplashADExposure");
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // Shows the ad as soon as it loads, inside the container found in onCreate.
        splashAD.showFullScreenAd(container);
    }

    @Override
    public void onADDismissed() {
        Log.i("aaaaaaaaaa", "SplashADDismissed");
        // Routed through next rather than jumping directly, so a dismissal that arrives while
        // paused is completed in onResume.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("aaaaaaaaaa", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // Pads the wait to two seconds from the fetch start: a failure after 500 ms waits 1500 ms
        // more, and a failure after 2500 ms waits 0.
        long shouldDelayMills = alreadyDelayMills > 2000 ? 0 : 2000 - alreadyDelayMills;//加载广告失败后，最快要2秒后才能进行跳转
        // Posted on the main-looper handler so onDestroy can cancel it if the screen goes away
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToMain();
                finish();
                finish();
            }
        }, shouldDelayMills);
    }

    private void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        SplashActivity.this.startActivity(intent);
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转
     */

    private void next() {
        // A call that finds canJump false only sets it, and the jump happens on the call that
        // finds it true. If the ad is dismissed while in front, onResume has already set the flag,
        // so the jump happens at once. If it is dismissed while paused, onPause has cleared the
        // flag, next sets it, and the following onResume calls next again and jumps.
        if (canJump) {
            jumpToMain();
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that an ad dismissed while another screen is in front does not open the main
        // screen behind it.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A dismissal that arrived while paused left canJump true, so resuming finishes the jump;
        // otherwise the flag is set true for the next dismissal.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed jump from onNoAD. The SDK start delays use their own Handler
        // objects and rely on isFinishing instead.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // needFinish starts false, and while it stays false, BACK and HOME are absorbed without
        // closing the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && needFinish) {
            finish();
        }
        // Returns true for BACK and HOME so the system does not act on them; other keys get the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private String getPosId() {
        return "YOUR_SPLASH_POS_ID";
    }
}
