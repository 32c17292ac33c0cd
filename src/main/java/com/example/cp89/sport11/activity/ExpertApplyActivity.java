/*
 * Collects and submits an application to become an expert. On create it fetches the play codes for
 * the picker, and the system config that decides whether a Geetest captcha comes before
 * submission. On each resume it fills the form from the locally stored user. Until one load
 * succeeds, it also fills the form from the server's ApplyDetail response, which in turn fetches
 * the rule notice for the returned status. The avatar comes from the camera or the album through
 * onActivityResult, is compressed and uploaded, and the returned string is stored on the user.
 * Submitting validates the fields, optionally runs the captcha, then posts the form and closes the
 * screen on success.
 */
package com.example.cp89.sport11.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a_2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.ExpertApplayBean;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.WanfaBean;
import com.example.cp89.sport11.utils.CaptchaHelper;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.FileUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.ImageUploader;
import com.example.cp89.sport11.utils.ImageUtils;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.PhotoChooseDialog;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UriUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.WanfaDialog;
import com.geetest.sdk.GT3GeetestUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大神申请
 */

public class ExpertApplyActivity extends BaseActivity {

    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_wanfa)
    TextView etWanfa;
    @BindView(R.id.et_liansai)
    EditText etLiansai;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Created in onCreate and released in onDestroy. It is also handed to CaptchaHelper, and
     * submitApply uses it to show or dismiss the captcha dialog.
     */
    private GT3GeetestUtils geetestUtils;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Absolute path of the file the camera app writes to. It is kept in the saved instance state
     * so the upload in onActivityResult still finds it if the activity is recreated while the
     * camera app is in front.
     */
    private String photoPath;
    /**
     * Set only when ApplyDetail succeeds. A failed load is retried on the next onResume, and after
     * a success later resumes no longer overwrite the fields with server values.
     */
    private boolean detailLoaded;
    /**
     * Alias for this, used inside the anonymous callbacks below, where this would mean the
     * callback object.
     */
    private ExpertApplyActivity self;
    /**
     * Copied from SysConfig; the value 1 makes checkAndSubmit run the captcha first. It stays 0
     * until that request succeeds, so a submit made before then goes out without a captcha.
     */
    private int geetestEnabled;
    /**
     * Play codes from PlayCode, each wrapped as unselected. This same list object is handed to
     * WanfaDialog, so it is still empty if the dialog opens before that request returns.
     */
    private List<WanfaBean> wanfaList = new ArrayList<>();

    /**
     * Starts this screen with no extras; everything it shows comes from the server and
     * UserManager.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ExpertApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_apply);
        ButterKnife.bind(this);
        self = this;
        // Restores the camera file path written by onSaveInstanceState, so a pending camera result
        // can still be uploaded.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        loadPlayCodes();
        geetestUtils = new GT3GeetestUtils(this);
        loadSysConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geetestUtils.destory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    public void loadSysConfig() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("SysConfig", params, SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean result) {
                // Besides reading the captcha flag, the whole config is cached as JSON under the
                // sys_config key in preferences.
                PrefsHelper.getInstance(getApplicationContext()).putString("sys_config", JsonUtils.toJsonString(result));
                geetestEnabled = result.getGeetest_enabled();
            }

            @Override
            public void onError(int code, String message) {
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    /**
     * Runs on every return to the screen, so coming back from BindPhoneActivity shows the newly
     * set mobile. Local user values are filled first, then, until it has loaded once, the
     * ApplyDetail response overwrites them when it arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fillFromSavedUser();
        //1. 数据回显
        if (!detailLoaded) {
            loadApplyDetail();
        }
    }

    private void fillFromSavedUser() {
        barNormal.setTitleText("大神申请");
        etNickname.setText(UserManager.getInstance().getNickname2());
        // Each optional value is written only when present, so an empty stored logo or IM leaves
        // whatever the view already shows.
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            ImageLoader.loadTrophyImage(self, UserManager.getInstance().getLogo2(), ivLogo);
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getIm2())) {
            etQq.setText(UserManager.getInstance().getIm2());
        }
        // With a mobile set, the phone row is made unclickable so tapping it no longer opens the
        // binding screen. Without one, it shows a placeholder with an arrow and stays clickable.
        if (!TextUtils.isEmpty(UserManager.getInstance().getMobile2())) {
            tvPhone.setText(UserManager.getInstance().getMobile2());
            tvPhone.setClickable(false);
        } else {
            tvPhone.setClickable(true);
            tvPhone.setText("暂未设置");
            CommonUtils.setRightDrawable(self, tvPhone, R.mipmap.u_arrow);
        }

    }

    public void loadApplyRule(int status) {
        HashMap<String, String> params = new HashMap<>();
        // The status comes from ApplyDetail's expert status, so the notice matches the current
        // state of the application.
        params.put("status", "" + status);
        ApiClient.request("Expert", "ApplyRuleDes", params, String.class, getBaseActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty rule text hides the notice instead of showing a blank box.
                if (TextUtils.isEmpty(result)) {
                    tv_notice.setVisibility(View.GONE);
                } else {
                    tv_notice.setText(result);
                    tv_notice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    public void loadPlayCodes() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("Expert", "PlayCode", params, new TypeToken<List<String>>() {
        }.getType(), getBaseActivity(), new ApiCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // A null body keeps the previous list. Otherwise the list is rebuilt in place,
                // because WanfaDialog receives this same list object.
                if (result == null) {
                    return;
                }
                wanfaList.clear();
                for (int i = 0; i < result.size(); i++) {
                    wanfaList.add(new WanfaBean(false, result.get(i)));
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    public void loadApplyDetail() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("Expert", "ApplyDetail", params, ExpertApplayBean.class, getBaseActivity(), new ApiCallback<ExpertApplayBean>() {
            @Override
            public void onSuccess(ExpertApplayBean result) {
                a_2.a();
                detailLoaded = true;
                // These server values replace what fillFromSavedUser just set, including the phone
                // text.
                ImageLoader.loadTrophyImage(self, result.getLogo(), ivLogo);
                tvPhone.setText(result.getMobile());
                etNickname.setText(result.getNickname());
                etQq.setText(result.getIm());
                etWanfa.setText(result.getSkilledPlay());
                etLiansai.setText(result.getSkilledMatch());
                etIntroduce.setText(result.getApplyExplain());
                etRealname.setText(result.getName());
                // Chained here because the rule request needs the status from this response.
                loadApplyRule(result.getExpertStatus());
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }

    @OnClick({R.id.ib_back, R.id.rl_choose_photo, R.id.tv_phone, R.id.et_wanfa, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_choose_photo:
                choosePhoto();
                break;
            case R.id.tv_phone:
                // Reachable only while tvPhone is clickable, which fillFromSavedUser allows only
                // when no mobile is stored.
                BindPhoneActivity.start(self, "暂未设置");
                break;
            case R.id.et_wanfa:
                new WanfaDialog(self, wanfaList, new WanfaDialog.WanfaCallback() {
                    @Override
                    public void onWanfaConfirmed(List<WanfaBean> list) {
                        // Joins the names of the selected entries with commas and strips the
                        // trailing one. Selecting A and C builds "A,C," and shows "A,C"; with
                        // nothing selected the string stays empty and the field is cleared.
                        String lotteryName = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                lotteryName = lotteryName + list.get(i).getName() + ",";
                            }
                        }
                        if (lotteryName.length() > 1) {
                            etWanfa.setText(lotteryName.substring(0, lotteryName.length() - 1));
                        } else {
                            etWanfa.setText("");
                        }
                    }
                });
                break;
            case R.id.tv_commit:
                checkAndSubmit();
                break;
        }
    }

    private void choosePhoto() {
        PhotoChooseDialog.showPhotoChooseDialog(this, new PhotoChooseDialog.PhotoChooseCallback() {

            @Override
            public void onTakePhoto() {
                // request emits one Boolean that is true only when both camera and storage are
                // granted; a refusal simply does nothing.
                new RxPermissions(self)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object object) throws Exception {
                                handlePermission((Boolean) object);
                            }

                            public void handlePermission(Boolean aBoolean) throws Exception{
                                if (aBoolean) {
                                    // If no image file can be created the camera is not started,
                                    // so photoPath is set only when a target file exists.
                                    File photoFile = FileUtils.createImageFile();
                                    if (photoFile != null) {
                                        photoPath = photoFile.getAbsolutePath();
                                    } else {
                                        return;
                                    }
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera app writes the image to this file URI rather than
                                    // returning it in the result Intent. That is why case 1 reads
                                    // photoPath instead of data.
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getFileUri(self, photoFile));
                                    // request code 1: camera
                                    startActivityForResult(takePictureIntent, 1);
                                }
                            }
                        });
            }

            @Override
            public void onChooseAlbum() {
                // requestEach emits one Permission per requested permission. Only storage is asked
                // here, so the picker opens once that one is granted.
                new RxPermissions(self).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        handlePermission((Permission) object);
                    }

                    public void handlePermission(Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // request code 2: album
                            startActivityForResult(photoPickerIntent, 2);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // A cancelled pick returns no Intent, so nothing is uploaded. Otherwise the picked
                // content URI is turned into a file path before upload.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = FileUtils.getRealPathFromUri(self, uri);
                uploadLogo(path);
                break;
            case 1:
                // Only a successful capture uploads, because the camera app fills the file at
                // photoPath only in that case.
                if (resultCode == Activity.RESULT_OK) {
                    uploadLogo(photoPath);
                }
                break;
        }
    }

    public void uploadLogo(String filePath) {

        // A fresh image file is the destination for the compressed copy. Without one, the upload
        // is abandoned before the loading dialog appears.
        File imageFile = FileUtils.createImageFile();
        if (imageFile == null) {
            return;
        }
        showDefaultLoading();

        // The path returned by compressImage, not the original file, is what gets uploaded.
        filePath = ImageUtils.
                compressImage(self, filePath, imageFile.getPath(), 100, 100);
        ImageUploader.uploadImage(ExpertApplyActivity.this, filePath, ImageUploader.TYPE_1, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The returned string becomes the user's logo and is shown at once. Both branches
                // close the loading dialog opened above.
                UserManager.getInstance().setLogo(result);
                ImageLoader.loadTrophyImage(self, result, ivLogo);
                hideLoadingDialog();
            }

            @Override
            public void onError(int code, String message) {
                hideLoadingDialog();
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Checks run in form order and stop at the first missing value with a toast. The logo and
     * mobile are read from UserManager rather than from the views, and QQ and the ID-number field
     * are not required.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            showToast("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(UserManager.getInstance().getMobile2())) {
            showToast("请设置手机号");
            return;
        }
        if (TextUtils.isEmpty(etWanfa.getText().toString())) {
            showToast("请输入擅长玩法");
            return;
        }
        if (TextUtils.isEmpty(etLiansai.getText().toString())) {
            showToast("请输入擅长联赛");
            return;
        }
        if (TextUtils.isEmpty(etIntroduce.getText().toString())) {
            showToast("请输入专家简介");
            return;
        }
        if (TextUtils.isEmpty(etRealname.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }
        // When the captcha is enabled, its result JSON is passed to submitApply. Otherwise the
        // empty token means no captcha fields are sent.
        if (geetestEnabled == 1) {
            new CaptchaHelper(geetestUtils, this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onVerifyResult(String token) {
                    submitApply(token);
                }
            }).startCaptcha();
        } else {
            submitApply("");
        }
    }

    /**
     * t is the captcha result JSON, or empty. The form is built from the current view texts; the
     * logo and mobile are not part of these parameters.
     */
    public void submitApply(String t) {
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", etNickname.getText().toString());
        params.put("name", etRealname.getText().toString());
        params.put("im", etQq.getText().toString());
        params.put("skilledPlay", etWanfa.getText().toString());
        params.put("skilledMatch", etLiansai.getText().toString());
        params.put("applyExplain", etIntroduce.getText().toString());
        if (!TextUtils.isEmpty(t)) {
            try {
                // The three Geetest fields are read from the captcha JSON. If parsing fails, the
                // exception is printed and the request still goes out without any field not yet
                // read.
                JSONObject jsonObject = new JSONObject(t);
                params.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                params.put("geetest_seccode", jsonObject.getString("geetest_seccode"));
                params.put("geetest_validate", jsonObject.getString("geetest_validate"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ApiClient.request("Expert", "Apply", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the captcha dialog shows its success state, the server's message is
                // toasted and the screen closes. On error the captcha dialog is dismissed so the
                // user can try again.
                geetestUtils.showSuccessDialog();
                hideLoadingDialog();
                ToastUtils.showToast(result);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                geetestUtils.dismissGeetestDialog();
                hideLoadingDialog();
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onStart() {

            }
        }, null);
    }
}
