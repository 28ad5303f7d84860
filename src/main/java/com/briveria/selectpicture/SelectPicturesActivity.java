/*
 * Gets a picture for the SelectPicture caller, from the gallery or the camera as
 * SelectPicture.type chooses, optionally crops it, and returns a status string and file path
 * through SelectPicture.callback. A fresh start builds a timestamped camera file path in the
 * external cache, requests storage and camera permission, then launches the picker or the camera.
 * Each result either reports a path or launches a crop activity, whose output path is reported
 * later. Both paths are saved across recreation, so a rebuilt instance waits for the pending
 * result instead of starting over.
 */
package com.briveria.selectpicture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.briveria.permissions.PermissionHelper;

import java.io.File;
import java.util.Objects;

/**
 * 从相册选择或拍照获取图片，可选裁剪，结果通过回调返回
 */

public class SelectPicturesActivity extends AppCompatActivity {

    /**
     * imagePath is set in onCreate before the camera launches, and croppedPath only when a crop
     * begins; both are saved because this activity may be recreated while the camera or crop
     * screen is in front.
     */
    private String imagePath ;//拍照临时图片
    private String croppedPath;//裁剪保存路径

    /**
     * These three codes route results in onActivityResult; as final fields with literal values
     * they are constant variables, which the switch needs for its case labels.
     */
    private final int pickRequestCode = 0;
    private final int cameraRequestCode = 1;
    private final int cropRequestCode = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means recreation: the earlier instance already requested permission
        // and launched an activity, so only the paths are restored and nothing is launched again.
        if (savedInstanceState != null) {
            //重建后恢复路径，等待已启动界面的返回结果
            imagePath = savedInstanceState.getString("imagePath");
            croppedPath = savedInstanceState.getString("croppedPath");
            return;
        }
        //拍照临时图片路径
        imagePath = Objects.requireNonNull(getExternalCacheDir()).getPath() + File.separator
                + System.currentTimeMillis() + ".jpg";
        //请求相册权限等
        requestStoragePermissions();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
        outState.putString("croppedPath", croppedPath);
    }

    /**
     * 请求相册权限等
     */
    private void requestStoragePermissions() {
        // Both WRITE_EXTERNAL_STORAGE and CAMERA must be granted, even in album mode; refusal
        // reports "error" with a null path and closes.
        PermissionHelper.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA }, new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    //开始打开相册或相机
                    launchPickerOrCamera();
                } else {
                    //错误信息
                    SelectPicture.callback.onResult("error",null);
                    finish();
                }
            }
        });
    }

    /**
     * 开始打开相册或相机
     */
    private void launchPickerOrCamera() {
        // A type that is neither album nor camera launches nothing and leaves this activity open.
        if(SelectPicture.type == SelectPicture.TYPE_ALBUM) {
            //从相册选择照片
            Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, pickRequestCode);
        } else if(SelectPicture.type == SelectPicture.TYPE_CAMERA) {
            //打开相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //Android N之后，传递FileProvider Uri
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The camera writes its picture to imagePath. From API 24 that path is passed as a
                // FileProvider content Uri under SelectPicture.authority.
                fileUri = FileProvider.getUriForFile(this, SelectPicture.authority, new File(imagePath));
            } else {
                //Android N之前，直接传递路径
                fileUri = Uri.fromFile(new File(imagePath));
            }
            // EXTRA_OUTPUT makes the camera write the full picture to imagePath, so later steps
            // read the picture from that path rather than from the returned intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(cameraIntent, cameraRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling any step, including the crop, reports "cancel" with an empty string, while
        // the error paths pass null.
        if (resultCode == RESULT_CANCELED) {
            //取消选择
            SelectPicture.callback.onResult("cancel","");
            finish();
        } else {
            switch (requestCode) {
                case pickRequestCode:
                case cameraRequestCode:
                    // With cropping on, both sources lead to the crop step; with it off, the
                    // camera path or the gallery Uri converted to a file path is reported.
                    if(SelectPicture.crop) {
                        //裁剪路径
                        croppedPath = Objects.requireNonNull(getExternalCacheDir()).getPath() + File.separator
                                + System.currentTimeMillis()+ ".jpg";
                        // A new timestamped file in the external cache receives the cropped
                        // output; its path is stored in the field before the crop starts, so the
                        // cropRequestCode branch can report it.
                        File croppedFile = new File(croppedPath);
                        //开始裁剪
                        Intent intent = new Intent("com.android.camera.action.CROP");
                        Uri fileUri;
                        // The output Uri stays a file Uri on every API level; only the input Uri
                        // switches to a FileProvider Uri.
                        Uri outputUri = Uri.fromFile(croppedFile);
                        //分别准备输入Uri输出Uri
                        if(requestCode == cameraRequestCode) {
                            //拍照裁剪
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //Android N之后，传递FileProvider Uri
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The camera picture is shared through the same FileProvider
                                // authority that was used to launch the camera.
                                fileUri = FileProvider.getUriForFile(this, SelectPicture.authority, new File(imagePath));
                            } else {
                                //Android N之前，直接传递路径
                                fileUri = Uri.fromFile(new File(imagePath));
                            }
                        } else {
                            //选择照片裁剪
                            if(data == null || data.getData() == null) {
                                // A gallery result without a Uri returns here without calling the
                                // callback and without finishing.
                                return;
                            }
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //Android N之后，传递FileProvider Uri
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // On API 24 and later, the gallery Uri is turned into a file path
                                // by SelectPicture.getPathFromUri and re-wrapped by the
                                // FileProvider, so that path must lie under a directory the
                                // authority exposes, or getUriForFile throws.
                                fileUri = FileProvider.getUriForFile(this, SelectPicture.authority, new File(SelectPicture.getPathFromUri(this,data.getData())));
                            } else {
                                //Android N之前，直接传递路径
                                fileUri = data.getData();
                            }
                        }

                        intent.setDataAndType(fileUri, "image/*");
                        // String keys read by crop activities that handle this action. Ratio and
                        // output size come from SelectPicture.
                        intent.putExtra("crop", "true");
                        //设置宽高比例
                        intent.putExtra("aspectX", SelectPicture.aspectX);
                        intent.putExtra("aspectY", SelectPicture.aspectY);
                        //宽高
                        intent.putExtra("outputX", SelectPicture.outputX);
                        intent.putExtra("outputY", SelectPicture.outputY);
                        intent.putExtra("scale", true);
                        //true-参数返回Bitmap false-输出到文件
                        intent.putExtra("return-data", false);
                        intent.putExtra("scaleUpIfNeeded", true);
                        // With return-data false, the cropped image arrives only in the file at
                        // outputUri, which is why the crop result reports croppedPath instead of
                        // reading the returned intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                        intent.putExtra("noFaceDetection", false);
                        //开始裁剪
                        startActivityForResult(intent, cropRequestCode);
                    } else if (requestCode == cameraRequestCode) {
                        //不裁剪,拍照则直接返回拍照图片路径
                        SelectPicture.callback.onResult("success",imagePath);
                        // The camera branch reports imagePath directly, since the picture was
                        // already written there.
                        finish();
                    } else {
                        //不裁剪,则直接返回选择的Uri路径
                        SelectPicture.callback.onResult("success",SelectPicture.getPathFromUri(this,data.getData()));
                        finish();
                    }
                    break;
                case cropRequestCode:
                    //返回裁剪过后的路径
                    SelectPicture.callback.onResult("success",croppedPath);
                    finish();
                    break;
                default:
                    // Any other request code reports "error" with a null path.
                    SelectPicture.callback.onResult("error",null);
                    finish();
                    break;
            }
        }
    }

}
