/*
 * Lets the user write a post with a title, body text and up to three images, then submits it
 * through the TalkApi presenter. Images come from the camera or the gallery through
 * onActivityResult. uploadImage compresses and uploads each one, and the returned URLs go into
 * imgAdapter. The adapter's data list is the post's image state: non-empty strings are uploaded
 * URLs, and an empty string at the end is the tappable add slot. On confirm, the non-empty entries
 * are joined with commas for addTalk. showMessage, the MessageContract callback, shows a toast,
 * posts a ForumEventBus refresh event and closes the screen.
 */
package com.example.cp89.sport11.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.PostingImgAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.callback.MessageContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.TalkApi;
import com.example.cp89.sport11.utils.FileUtils;
import com.example.cp89.sport11.utils.ImageUploader;
import com.example.cp89.sport11.utils.ImageUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.PhotoChooseDialog;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UriUtils;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PostingActivity extends BaseActivity  implements MessageContract.Callback{

    /**
     * Intent extra key read in initViews. When the extra is missing, type defaults to 1.
     */
    private static String extraType = "type";
    /**
     * Post type values. The chosen value travels as the extraType extra and is sent with addTalk.
     * It also picks the upload category in uploadImage: 1 maps to ImageUploader.TYPE_3 and any
     * other value to TYPE_4.
     */
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;

    private Unbinder unbinder;
    private PostingActivity activity;
    private TalkApi presenter;

    private int type;
    private PostingImgAdapter imgAdapter;

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.edt_title)
    ClearEditText mEdtTitle;
    @BindView(R.id.edt_content)
    ClearEditText mEdtContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Comma-separated list of uploaded image URLs, rebuilt from the adapter on every confirm tap.
     */
    private String imagePaths = "";

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Stores type under extraType so initViews can read it back.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PostingActivity.class);
        starter.putExtra(extraType,type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posting);
        // Binding must happen before initViews, which uses mBarNormal and mRecyclerView.
        unbinder = ButterKnife.bind(this);

        activity = this ;

        // initViews creates imgAdapter, which showAddImageSlot then fills, so this order is
        // required.
        initViews();

        showAddImageSlot();
    }

    private void initViews() {
        presenter = new TalkApi(this);

        type = getIntent().getIntExtra(extraType,1);

        mBarNormal.setTitleText("发帖");

        // The adapter never holds more than three entries (see uploadImage and the delete
        // handler), so the grid fills at most one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity,3));;

        imgAdapter = new PostingImgAdapter(new ArrayList<String>());

        mRecyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KeyboardUtils.hideKeyboard(activity);
                // An entry with a URL is a picked image and opens the preview. The empty add slot
                // opens the camera/gallery chooser instead.
                if(!TextUtils.isEmpty(imgAdapter.getItem(position))){
                    // Only URLs are passed on. The add slot is always the last entry, so the
                    // tapped position is also the right index into this filtered list. For
                    // example, tapping index 1 of [a, b, ""] passes 1 and [a, b].
                    ArrayList<String> data = new ArrayList<String>();
                    for(String str : imgAdapter.getData()){
                        if(!TextUtils.isEmpty(str)){
                            data.add(str);
                        }
                    }
                    PictureShowActivity.start(activity,position, data);
                }else{
                    showImagePickDialog();
                }
            }
        });

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_del :
                        // If no empty add slot remains after the removal, put one back so the
                        // grid can still be tapped to pick an image.
                        imgAdapter.remove(position);
                        // For example, removing b from [a, b, c] leaves [a, c], whose last entry
                        // is non-empty, so "" is appended to give [a, c, ""]. Removing a from [a,
                        // ""] leaves [""] and nothing is added.
                        if(imgAdapter.getItemCount() == 0){
                                ArrayList<String> data = new ArrayList<String>();
                                data.add("");
                                imgAdapter.setNewData(data);
                        }else if(!TextUtils.isEmpty(imgAdapter.getItem(imgAdapter.getItemCount() - 1))){
                                imgAdapter.addData(imgAdapter.getItemCount(), "");
                        }
                        imgAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void showAddImageSlot() {
        // an empty entry is the "add image" slot
        ArrayList<String> data = new ArrayList<String>();
        data.add("");
        imgAdapter.setNewData(data);
        imgAdapter.notifyDataSetChanged();
    }


    /**
     * msg is not inspected, so every call closes the screen whatever the text.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
        ForumEventBus forumEventBus = new ForumEventBus();
        forumEventBus.setRefresh(true);
        EventBus.getDefault().post(forumEventBus);
        finish();
    }


    /**
     * File path the camera is told to write into. It is set before the capture starts because
     * onActivityResult reads no path from the camera's result Intent and uploads from this field
     * instead.
     */
    private String cameraImagePath;

    private void showImagePickDialog() {
        PhotoChooseDialog.showPhotoChooseDialog(this, new PhotoChooseDialog.PhotoChooseCallback() {
            @Override
            public void onTakePhoto() {
                // request emits one Boolean that is true only when both camera and storage
                // permissions are granted. If either is denied, nothing happens.
                new RxPermissions(activity).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean)throws Exception {
                        if (aBoolean) {
                            File file = FileUtils.createImageFile();
                            // No file could be created, so the camera is not launched.
                            if(file == null){
                                return;
                            }
                            cameraImagePath = file.getAbsolutePath();
                            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera app save the photo into the file at
                            // cameraImagePath rather than return it in the result.
                            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,UriUtils.getFileUri(activity, file));
                            // Request code 1 is the camera case in onActivityResult, and code 2
                            // below is the gallery case.
                            startActivityForResult(takePhotoIntent, 1);
                        }
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // requestEach emits one Permission per requested permission. With a single
                // permission, the pick starts at most once, and only if it is granted.
                new RxPermissions(activity)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission)throws Exception  {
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
            case 1:// 拍照
                // A cancelled capture is not uploaded.
                if (resultCode != RESULT_OK) {
                    return;
                }
                uploadImage(cameraImagePath);
                break;
            case 2:// 相册
                // A gallery result with no Intent has no URI to read, so nothing is uploaded.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // The content URI is turned into a file path because uploadImage compresses from a
                // path.
                String thumbPath = FileUtils.getRealPathFromUri(activity, uri);
                uploadImage(thumbPath);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, compresses the image at path into a fresh file and uploads that
     * copy. The dialog is hidden again when no output file can be made, and in both the success
     * and error callbacks.
     */
    public void uploadImage(String path) {
        showDefaultLoading();

        File outFile = FileUtils.createImageFile();
        if(outFile == null){
            hideLoadingDialog();
            return;
        }
        // compressImage writes to outFile's path, and the path it returns, not the original, is
        // what gets uploaded.
        String imagePath = ImageUtils.compressImage(activity, path, outFile.getPath(), 600, 600);
        ImageUploader.uploadImage(this, imagePath, type == 1? ImageUploader.TYPE_3:ImageUploader.TYPE_4, new ApiCallback<String>() {

           @Override
            public void onSuccess(String imgUrl) {
                // insert before the "add image" slot; the third image replaces it
                switch (imgAdapter.getItemCount()) {
                    // Traced: [""] has count 1, so u1 goes to index 0, giving [u1, ""]. Count 2
                    // puts u2 at index 1, giving [u1, u2, ""]. Count 3 overwrites the slot at
                    // index 2, giving [u1, u2, u3] with no slot left, so the chooser can't open
                    // again until an image is deleted.
                    case 1 :
                        imgAdapter.addData(0,imgUrl);
                        break;
                    case 2 :
                        imgAdapter.addData(1,imgUrl);
                        break;
                    case 3 :
                        imgAdapter.setData(2,imgUrl);
                        break;
                }

                imgAdapter.notifyDataSetChanged();

                hideLoadingDialog();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadingDialog();
                com.c.a.a_2.b(errMsg);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Unbinding sets the bound view fields to null, so nothing may touch them after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Title and body are both required. An empty one shows a toast and returns before
                // any request is made.
                if(TextUtils.isEmpty(mEdtTitle.getText().toString())){
                    ToastUtils.showToast("标题不能为空");
                    return;
                }
                if(TextUtils.isEmpty(mEdtContent.getText().toString())){
                    ToastUtils.showToast("内容不能为空");
                    return;
                }

                // Reset before rebuilding so that repeated confirm taps don't keep earlier URLs.
                imagePaths = "";
                for(String imgPath : imgAdapter.getData()){
                    if(!TextUtils.isEmpty(imgPath)){
                        imagePaths += (imgPath +",");
                    }
                }
              showDefaultLoading();
                // The trailing comma is cut off. For example, [a, b, ""] builds "a,b," and sends
                // "a,b". With no images, an empty string is sent.
                presenter.addTalk(
                        mEdtTitle.getText().toString(),
                        mEdtContent.getText().toString(),
                        imagePaths.isEmpty() ? "" : imagePaths.substring(0,imagePaths.length()-1),
                        type);
                break;
        }
    }
}
