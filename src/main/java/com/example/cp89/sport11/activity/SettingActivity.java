/*
 * Shows the signed-in user's profile and sends each tap to an edit screen, to the avatar flow, or
 * to sign-out. onResume refills the labels from UserManager every time the screen comes back, so
 * changes made in the child screens appear on return. The avatar flow runs from showImageChooser
 * through a permission request to a camera or gallery intent, then to onActivityResult and
 * uploadAvatar. Request code 1 means camera and 2 means gallery. The imagePath field carries the
 * camera output file from the launch of the capture to its result. Sign-out clears the stored
 * user, posts a refresh event, opens login and reloads system config.
 */
package com.example.cp89.sport11.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.eventbus.UpdateEventBus;
import com.example.cp89.sport11.eventbus.UserDataEventBus;
import com.example.cp89.sport11.utils.FileUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.ImageUploader;
import com.example.cp89.sport11.utils.ImageUtils;
import com.example.cp89.sport11.utils.PhotoChooseDialog;
import com.example.cp89.sport11.utils.UriUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.bar_normal)
    NormalTitleBar barNormal;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_password_reset)
    TextView tvPasswordReset;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Absolute path of the file the camera app writes into. It is set just before the capture
     * intent starts and is read back in onActivityResult for request code 1.
     */
    private String imagePath;
    /**
     * Points to this activity for use inside the anonymous callbacks below, where "this" would
     * mean the callback object.
     */
    private SettingActivity self;
    /**
     * Starts the screen with a bare intent, since the screen reads no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // ButterKnife.bind must come after setContentView, because it looks up the annotated ids
        // in the inflated layout.
        ButterKnife.bind(this);
        this.self = this;
        this.initTitleBar();
    }

    private void initTitleBar() {
        barNormal.setTitleText("个人信息");
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen. The nickname is always overwritten, but the other
        // labels change only when a stored value is non-empty, so the layout's default text stays
        // when a value is missing.
        super.onResume();
        tvNickname.setText(UserManager.getInstance().getNickname2());
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            ImageLoader.loadTrophyImageSkipCache(self, UserManager.getInstance().getLogo2(), ivLogo);
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getIm2())) {
            tvQq.setText(UserManager.getInstance().getIm2());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getSex2())) {
            tvSex.setText(UserManager.getInstance().getSex2());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getMobile2())) {
            tvPhone.setText(UserManager.getInstance().getMobile2());
        }
    }

    private void showImageChooser() {
        PhotoChooseDialog.showPhotoChooseDialog(this, new PhotoChooseDialog.PhotoChooseCallback() {
            @Override
            public void onTakePhoto() {
                // 申请相机与存储权限，授权后拍照
                new RxPermissions(self)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe( new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handlePermissionResult((Boolean) o);
                            }

                            // A denial does nothing. A null from createImageFile also aborts with
                            // no feedback. The path is saved before launch because the result
                            // handler reads the photo from imagePath, not from the returned
                            // intent.
                            public void handlePermissionResult(Boolean granted) throws Exception {
                                if (granted) {
                                    File imageFile = FileUtils.createImageFile();
                                    if (imageFile == null) {
                                        return;
                                    }
                                    imagePath = imageFile.getAbsolutePath();
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getFileUri(self, imageFile));
                                    startActivityForResult(intent, 1);
                                }
                            }
                        });
            }

            @Override
            public void onChooseAlbum() {
                // 申请存储权限，授权后打开相册
                new RxPermissions(self).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                handlePermissionResult((Permission) o);
                            }
                            public void handlePermissionResult(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // ACTION_PICK over the external images collection returns the
                                    // chosen item's content URI in data.getData().
                                    Intent intent = new Intent(
                                            Intent.ACTION_PICK, null);
                                    intent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            "image/*");
                                    startActivityForResult(intent, 2);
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
            case 1:
                if (resultCode == RESULT_OK) {
                    uploadAvatar(imagePath);
                }
                break;
            case 2:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String imgUri = FileUtils.getRealPathFromUri(self, uri);
                uploadAvatar(imgUri);
                break;
            default:
                break;
        }
    }

    /**
     * Makes a fresh output file, compresses the source image into it with the arguments 100 and
     * 100, and uploads the result as TYPE_1. If no output file can be made, no loading dialog
     * appears and nothing is uploaded. The loading dialog is hidden on both success and error.
     */
    public void uploadAvatar(String imgUri) {
        File outFile = FileUtils.createImageFile();
        if (outFile == null) {
            return;
        }
        showDefaultLoading();
        ImageUploader.uploadImage(this, ImageUtils.compressImage(self, imgUri, outFile.getPath(), 100, 100), ImageUploader.TYPE_1, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Stores the returned string as the logo, so the next onResume and other readers
                // of UserManager see the new avatar.
                UserManager.getInstance().setLogo(data);
                ImageLoader.loadTrophyImageSkipCache(self, data, ivLogo);
                hideLoadingDialog();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                com.c.a.a_2.b(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.ib_back, R.id.rl_logo, R.id.rl_nickname, R.id.rl_phone, R.id.rl_qq, R.id.rl_sex,
            R.id.tv_agreement,
            R.id.tv_password_reset,
            R.id.tv_policy,
            R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_logo:
                showImageChooser();
                break;
            case R.id.rl_nickname:
                ChangeNickNameActivity.start(self, tvNickname.getText().toString());
                break;
            case R.id.rl_phone:
                BindPhoneActivity.start(self, tvPhone.getText().toString());
                break;
            case R.id.rl_sex:
                ChangeSexActivity.start(self, tvSex.getText().toString());
                break;
            case R.id.rl_qq:
                ChangeQQActivity.start(self, tvQq.getText().toString());
                break;
            case R.id.tv_password_reset:
                ResetPassActivity.start(self);
                break;
            // The agreement and policy pages share WebUrlActivity and differ only by type "1" or
            // "2".
            case R.id.tv_agreement:
                WebUrlActivity.startWithType(self, "1");
                break;
            case R.id.tv_policy:
                WebUrlActivity.startWithType(self, "2");
                break;
            case R.id.tv_exit:
                // Sign-out happens only after confirmation. Cancel leaves everything as it was.
                new ConfirmDialog(self, "", "是否确认退出登录？", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The user info is cleared before the refresh event is posted, so by the
                        // time subscribers handle it the stored user is already gone.
                        UserManager.getInstance().clearUserInfo();
                        //更新主页面刷新
                        UserDataEventBus updateEventBus = new UserDataEventBus();
                        updateEventBus.setRefresh(true);
                        EventBus.getDefault().post(updateEventBus);
                        LoginActivity.start(self);
                        loadSysConfig();
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();


                break;
            default:
                break;
        }
    }

    /**
     * Requests SysConfig with "Role" and no parameters. On success it saves the recommend flag and
     * posts an UpdateEventBus of TYPE_MAIN so the main page refreshes. On error it passes the
     * message on and posts no event.
     */
    public void loadSysConfig() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.request("SysConfig", "Role", params, SysConfigBean.class, this, new ApiCallback<SysConfigBean>() {
            @Override
            public void onSuccess(SysConfigBean data) {
                UserManager.getInstance().setShowRecommend(data.getRecommend_enabled());
                //更新主页面刷新
                UpdateEventBus updateEventBus = new UpdateEventBus();
                updateEventBus.setRefreshPageType(UpdateEventBus.TYPE_MAIN);
                EventBus.getDefault().post(updateEventBus);
            }

            @Override
            public void onError(int code, String msg) {
                com.c.a.a_2.b(msg);
            }

            @Override
            public void onComplete() {

            }
        }, null);
    }

}
