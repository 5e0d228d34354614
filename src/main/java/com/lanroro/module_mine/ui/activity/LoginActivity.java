/*
 * Runs WeChat sign-in and hosts two tabs, code login and registration, in a ViewPager with a
 * MagicIndicator strip. The login button requires the agreement checkbox and then starts WeChat
 * authorization. The resulting code arrives through the LiveDataBus "login" channel and is
 * exchanged with the server for a token. The token is stored, then the user profile is fetched and
 * saved. Users with no mobile go to the bind screen, and all others start the main screen in a
 * cleared task.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.adapter.BaseMagicIndicatorFragmentAdapter;
import com.brinevio.common.adapter.BaseNavigatorAdapter;
import com.brinevio.common.api.RxHelper;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.constants.ARouterPath;
import com.brinevio.common.livedatabus.LiveDataBus;
import com.brinevio.net.http.Constant;
import com.brinevio.net.http.MineApi;
import com.brinevio.net.http.WeChartApi;
import com.brinevio.net.http.http.Http;
import com.brinevio.net.http.http.HttpLogicError;
import com.brinevio.net.http.http.HttpObserver;
import com.brinevio.net.http.manager.RetrofitManager;
import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.response.mine.WXLoginInfo;
import com.brinevio.net.http.utils.StrUtil;
import com.briralor.brinevio.wxapi.WeChatUtils;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能描述 账号登录
 */
public class LoginActivity extends BaseUIActivity {

  /**
   * Agreement checkbox; the login button does nothing but show a toast until it is checked.
   */
  @BindView(R2.id.checkbox)
  CheckBox checkbox;
  private BaseMagicIndicatorFragmentAdapter mPagerAdapter;

  @Override
  public CharSequence getBarTitle() {
    return null;
  }

  @Override
  public int getContentViewId() {
    return R.layout.module_mine_login_register;
  }

  @Override
  public void initView() {
    // The title bar is disabled, which is why getBarTitle returns null.
    setTitleBarEnable(false);
    // The two tabs: SMS-code login and register, each the fragment of its route.
    List<Fragment> fragments = new ArrayList<>();
    fragments.add((Fragment) ARouter.getInstance().build(ARouterPath.MODULE_APP_MINE_LOGIN_GRAGMENT).navigation());
    fragments.add((Fragment) ARouter.getInstance().build(ARouterPath.MODULE_APP_MINE_REGISTER_GRAGMENT).navigation());
    List<String> titles = Arrays.asList("验证码登录", "注册");
    mPagerAdapter = new BaseMagicIndicatorFragmentAdapter(getSupportFragmentManager(), fragments, titles);
    ViewPager viewPager = findViewById(R.id.login_pager);
    viewPager.setAdapter(mPagerAdapter);
    MagicIndicator magicIndicator = findViewById(R.id.login_indicator);
    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Tapping a title in the strip selects the matching page by index, so titles and fragments
    // must stay in the same order.
    commonNavigator.setAdapter(new BaseNavigatorAdapter(titles, viewPager::setCurrentItem));
    magicIndicator.setNavigator(commonNavigator);
    // Scroll events are forwarded in both directions, so the indicator follows swipes as well as
    // taps.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
      }
    });
    // Observation is bound to this activity's lifecycle, so codes posted while it is stopped or
    // destroyed are not handled by this observer.
    LiveDataBus.get().with("login",String.class).observe(this,(code)-> weChartAuth(code));
  }

  @OnClick({R2.id.btn_login, R2.id.tv_hyxy})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.btn_login) {
      if (!checkbox.isChecked()){
        ToastUtils.showShort("请确认已阅读用户协议");
        return;
      }
      // Authorization happens outside this screen, and the result comes back through the "login"
      // channel observed in initView.
      WeChatUtils.wXLogin(this);
    } else if (id == R.id.tv_hyxy) {
      ARouter.getInstance().build("/module_mine/activity/useragreement").
              withString("mode","用户注册协议").navigation();
    }
  }

  @Override
  public BaseMvpPresent ProvidePresent() {
    // No presenter; all requests here are made directly from the activity.
    return null;
  }

  /**
   * Sends the WeChat code with appType "APP". On success the token is stored first and only then
   * is the profile requested. Logic errors fall through to the base observer's handling.
   */
  private void weChartAuth(String code){
    Map<String, Object> map = new HashMap<>();
    map.put("code", code);
    map.put("appType", "APP");
    Http.create(MineApi.class).weChartAuth(map)
            .compose(RxHelper.observableIO2Main(this)).compose(Http.process()).subscribe(new HttpObserver<UserInfo>() {
      @Override
      protected void onSuccess(UserInfo userInfo) {
        super.onSuccess(userInfo);
        ToastUtils.showShort("登录成功");
        UserInfo.saveUserToken(userInfo.getToken());
        getUserInfo();
      }

      @Override
      protected void onLogicError(HttpLogicError e) {
        super.onLogicError(e);
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    });
  }

  private void getWXInfo(String code){
      RetrofitManager.createApi(WeChartApi.class,Constant.WX_API_HOST)
              .getWXLoginInfo(Constant.WX_APPID,Constant.WX_APPSECRET,code,"authorization_code")
              .compose(RxHelper.observableIO2Main(this))
              .subscribe((wxLoginInfo) -> {
                if (wxLoginInfo!=null){
                  getWXUserInfo(wxLoginInfo);
                }
      });
  }

  private void getWXUserInfo(WXLoginInfo wxLoginInfo){
    RetrofitManager.createApi(WeChartApi.class,Constant.WX_API_HOST)
            .getWXUserInfo(wxLoginInfo.getAccess_token(),wxLoginInfo.getOpenid())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((wxUserInfo)->{

            });
  }


  private void pwdLogin(){
    Map<String, Object> map = new HashMap<>();
    map.put("mobile", "");
    map.put("password", "");
    map.put("PLATFORM","MERCHANT");
    Http.create(MineApi.class).login(map)
            .compose(RxHelper.observableIO2Main(this)).compose(Http.process()).subscribe(new HttpObserver<UserInfo>() {
      @Override
      protected void onSuccess(UserInfo userInfo) {
        super.onSuccess(userInfo);
        ToastUtils.showShort("登录成功");
        UserInfo.saveUserToken(userInfo.getToken());
        getUserInfo();
      }

      @Override
      protected void onLogicError(HttpLogicError e) {
        super.onLogicError(e);
      }

      @Override
      public void onComplete() {
        super.onComplete();
      }
    });
  }

  private void getUserInfo(){
    Http.create(MineApi.class).getUserInfo()
            .compose(RxHelper.observableIO2Main(this))
            .compose(Http.process()).subscribe(new HttpObserver<UserInfo>() {
      @Override
      protected void onSuccess(UserInfo userInfo) {
        // The profile is saved before routing, whichever branch is taken.
        UserInfo.saveUserInfo(userInfo);
        // A user with no mobile number is sent to bind one, and this screen stays on the back
        // stack.
        if(!StrUtil.notEmpty(userInfo.getMobile())){
          ARouter.getInstance().build("/module_mine/activity/bind").navigation();
          return;
        }
        // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so back from the
        // main screen does not return to login.
        ARouter.getInstance().build("/module_app/activity/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(LoginActivity.this);
      }
    });
  }

}
