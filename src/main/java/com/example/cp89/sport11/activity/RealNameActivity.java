/*
 * Lets the user complete a profile with an avatar, a nickname and a phone number, then submits it.
 * The avatar comes from the camera (request code 1) or the album (request code 2).
 * onActivityResult hands the image path to uploadAvatar, which compresses and uploads it and
 * stores the returned value as the logo in UserManager. onResume refreshes the logo, nickname and
 * phone from UserManager, and the commit click checks all three before UserRealNameApi.getRealName
 * sends the nickname. showMessage, the ToastContract callback, saves the nickname, sets the
 * real-name value to 1, shows the message and closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.callback.ToastContract;
import com.example.cp89.sport11.presenter.UserRealNameApi;
import com.example.cp89.sport11.utils.FileUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.ImageUploader;
import com.example.cp89.sport11.utils.ImageUtils;
import com.example.cp89.sport11.utils.PhotoChooseDialog;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UriUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;

//完善资料
public class RealNameActivity extends BaseActivity implements ToastContract.Callback {
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.edt_nick_name)
    ClearEditText mEdtNickName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    private Unbinder unbinder;
    private RealNameActivity context;
    /**
     * Path of the file the camera is told to write to. It is set before the camera launches and
     * read in onActivityResult, which takes the photo's location from this field, not from the
     * result intent.
     */
    private String imagePath;
    private UserRealNameApi presenter;

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);
        context.startActivity(intent);
    }

    /**
     * The presenter is created in initViews before any click can submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        unbinder = ButterKnife.bind(this);
        context = this;
        initViews();
        initData();
    }

    private void initViews() {
        presenter = new UserRealNameApi(this);
        mBarNormal.setTitleText("完善资料");
    }

    /**
     * Reloads from UserManager on every resume, keeping a nickname already typed, so values changed on another screen, such as the
     * phone, show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
            ImageLoader.loadTrophyImage(context, UserManager.getInstance().getLogo2(), mIvLogo);
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getNickname2()) && TextUtils.isEmpty(mEdtNickName.getText())) {
            mEdtNickName.setText(UserManager.getInstance().getNickname2());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getMobile2())) {
            mTvPhone.setText(UserManager.getInstance().getMobile2());
        } else {
            mTvPhone.setHint("暂未设置");
        }
    }

    @Override
    public void showMessage(String msg) {
        // The nickname is read from the field when this callback runs, so the saved name is the
        // field's current text.
        UserManager.getInstance().setNickname(mEdtNickName.getText().toString());
        UserManager.getInstance().setRealName(1);
        showToast(msg);
        finish();
    }

    private void showImageChooser() {
        PhotoChooseDialog.showPhotoChooseDialog(this, new PhotoChooseDialog.PhotoChooseCallback() {
            @Override
            public void onTakePhoto() {
                // request with two permissions emits a single Boolean, true only when both are
                // granted. If it is false, or no image file can be created, the camera is not
                // launched.
                new RxPermissions(context).request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            File file = FileUtils.createImageFile();
                            if (file == null) {
                                return;
                            }
                            imagePath = file.getAbsolutePath();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the photo to this Uri, so request code 1 later
                            // uploads from imagePath.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getFileUri(context, file));
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // requestEach emits one Permission per requested permission; with only one here,
                // the album opens only if it is granted.
                new RxPermissions(context).requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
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
                // Only a RESULT_OK camera result starts an upload.
                if (resultCode == Activity.RESULT_OK) {
                    uploadAvatar(imagePath);
                }
                break;
            case 2:
                // For the album, the picked image arrives as a Uri in data and is turned into a
                // file path before upload; without data there is nothing to upload.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                uploadAvatar(FileUtils.getRealPathFromUri(context, uri));
                break;
            default:
                break;
        }
    }

    public void uploadAvatar(String path) {
        // A fresh image file receives the compressed copy. If none can be created, the upload is
        // skipped before any loading dialog shows.
        File file = FileUtils.createImageFile();
        if (file == null) {
            return;
        }
        // The loading dialog is hidden in both onSuccess and onError; onComplete does nothing.
        showDefaultLoading();
        ImageUploader.uploadImage(this,
                ImageUtils.compressImage(context, path, file.getPath(), 100, 100),
                ImageUploader.TYPE_1, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String resp) {
                        // Storing the response as the logo lets the commit check find a logo and
                        // lets onResume show the new avatar.
                        UserManager.getInstance().setLogo(resp);
                        ImageLoader.loadTrophyImage(context, resp, mIvLogo);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadingDialog();
                        a_2.b(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initData() {
    }

    @OnClick({R.id.ib_back, R.id.ll_head, R.id.ll_phone, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_head:
                showImageChooser();
                break;
            case R.id.ll_phone:
                // Passes the current phone, or the same placeholder text onResume uses when none
                // is set. On return, onResume shows any new number.
                BindPhoneActivity.start(context, TextUtils.isEmpty(UserManager.getInstance().getMobile2()) ? "暂未设置" : UserManager.getInstance().getMobile2());
                break;
            case R.id.tv_commit:
                // Checks run in the order avatar, nickname, phone, and the first one missing stops
                // with its own toast. Example: with no avatar and an empty nickname, only the
                // avatar toast shows.
                if (TextUtils.isEmpty(UserManager.getInstance().getLogo2())) {
                    ToastUtils.showToast("请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(mEdtNickName.getText().toString().trim())) {
                    ToastUtils.showToast("请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getInstance().getMobile2())) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }
                // The nickname is checked after trimming but sent untrimmed.
                presenter.getRealName(mEdtNickName.getText().toString());
                break;
            default:
                break;
        }
    }
}
