package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.crypto.Base64Decryptor;
import app.crypto.text.builder.DecodedTextAppender;
import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.managers.plugin.ErrorReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public class ADActivity extends Activity {

  public static final String NOTCH_CONTAINER_TAG = StringDecoder.decryptString(new byte[]{}, 89);

  public FrameLayout ooO0Oo0O;
  public ACTD a_5;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String delegateClassName = null;

    try {
      POFactory adFactory = SdkManager.getInstance().getPluginManager().getPOFactory();
      if (adFactory != null) {
        Intent intent = this.getIntent();
        intent.setExtrasClassLoader(adFactory.getClass().getClassLoader());
        Bundle extras = intent.getExtras();
        if (extras != null) {
          delegateClassName = extras.getString(Base64Decryptor.decodeString(new byte[]{}, 169));
          String requiredExtra = extras.getString(Base64Decryptor.decodeString(new byte[]{}, 141));
          if (!TextUtils.isEmpty(delegateClassName) && !TextUtils.isEmpty(requiredExtra) && SdkManager.getInstance().isInitialized()) {
            this.a_5 = adFactory.getActivityDelegate(delegateClassName, this);
            if (this.a_5 == null) {
              GDTLogger.e(Base64Decryptor.decodeString(new byte[]{}, 71) + delegateClassName + StringDecoder.decryptString(new byte[]{}, 215));
            }
          }
        }
      }
    } catch (Throwable t) {
      StringBuilder builder = new StringBuilder();
      DecodedTextAppender.appendDecoded(new byte[]{}, 242, builder, delegateClassName);
      GDTLogger.e(builder.append(StringDecoder.decryptString(new byte[]{}, 195)).toString(), t);
    }

    if (this.a_5 != null) {
      this.a_5.onBeforeCreate(savedInstanceState);
    } else {
      try {
        this.finish();
      } catch (Throwable t) {
        GDTLogger.e(Base64Decryptor.decodeString(new byte[]{}, 151), t);
      }
    }

    try {
      super.onCreate(savedInstanceState);
    } catch (Throwable t) {
      ErrorReporter.reportError(t, Base64Decryptor.decodeString(new byte[]{}, 226));
      GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 11), t);
    }

    if (this.a_5 != null) {
      this.a_5.onAfterCreate(savedInstanceState);
    }

  }

  @Override
  public void setContentView(int layoutResID) {
    oOoo0O00();
    LayoutInflater.from(this).inflate(layoutResID, this.ooO0Oo0O, true);
  }

  @Override
  public void setContentView(View view) {
    oOoo0O00();
    this.ooO0Oo0O.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    oOoo0O00();
    this.ooO0Oo0O.addView(view, params);
  }

  // Builds a vertical root with a tagged holder view above the content container.
  public final void oOoo0O00() {
    LinearLayout body = new LinearLayout(this);

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    body.setLayoutParams(params);
    body.setOrientation(LinearLayout.VERTICAL);
    super.setContentView(body);

    FrameLayout notchHolder = new FrameLayout(this);
    notchHolder.setTag(Base64Decryptor.decodeString(new byte[]{}, 35));
    notchHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    body.addView(notchHolder);

    this.ooO0Oo0O = new FrameLayout(this);
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.ooO0Oo0O.setLayoutParams(containerParams);
    body.addView(this.ooO0Oo0O);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (this.a_5 != null) {
      this.a_5.onActivityResult(requestCode, resultCode, data);
    }

  }

  @Override
  public void onBackPressed() {
    if (this.a_5 != null) {
      this.a_5.onBackPressed();
    }

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (this.a_5 != null) {
      this.a_5.onConfigurationChanged(newConfig);
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.a_5 != null) {
      this.a_5.onDestroy();
    }

  }

  @Override
  public void onPause() {
    if (this.a_5 != null) {
      this.a_5.onPause();
    }

    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.a_5 != null) {
      this.a_5.onResume();
    }

  }

  @Override
  public void onStop() {
    if (this.a_5 != null) {
      this.a_5.onStop();
    }

    super.onStop();
  }
}
