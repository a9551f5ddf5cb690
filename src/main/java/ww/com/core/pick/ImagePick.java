package ww.com.core.pick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import ww.com.core.exception.StorageSpaceException;

/**
 * Takes a photo or picks one from the album through the system apps, optionally cropped by the
 * system crop activity, and reports the file path. The activity forwards onActivityResult here.
 * Files go to the app's external Pictures folder and are handed to the other apps as content URIs
 * of the manifest's FileProvider, with the permission to read and write them.
 */
public class ImagePick {
    private static final int REQUEST_CAMERA = 9101, REQUEST_ALBUM = 9102, REQUEST_CROP = 9103;
    private static final long MIN_FREE_SPACE = 10L << 20;

    public interface OnImageListener {
        void onSinglePath(String path);

        void onMultiPaths(ArrayList<String> paths);
    }

    private final Activity activity;
    private final OnImageListener listener;
    private boolean crop;
    private boolean albumCrop;
    private int aspectX = 1, aspectY = 1, outputX, outputY;
    private File cameraFile, cropFile;

    private ImagePick(Activity activity, OnImageListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static ImagePick init(Activity activity, OnImageListener listener) {
        return new ImagePick(activity, listener);
    }

    /**
     * Whether camera photos are cropped; album picks say it in startAlbumSingle.
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    public void setOutputX(int outputX) {
        this.outputX = outputX;
    }

    public void setOutputY(int outputY) {
        this.outputY = outputY;
    }

    public void startCamera() throws StorageSpaceException {
        cameraFile = newImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void startAlbumSingle(boolean crop) {
        albumCrop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Ignores other request codes and cancelled results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws StorageSpaceException {
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA) {
            deliver(cameraFile, crop);
        } else if (requestCode == REQUEST_ALBUM) {
            deliver(copyToFile(data.getData()), albumCrop);
        } else if (requestCode == REQUEST_CROP) {
            listener.onSinglePath(cropFile.getPath());
        }
    }

    private void deliver(File image, boolean cropIt) throws StorageSpaceException {
        if (!cropIt) {
            listener.onSinglePath(image.getPath());
            return;
        }
        cropFile = newImageFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(image), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        if (outputX > 0 && outputY > 0) {
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        Uri output = uriOf(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The clip carries the output so that the grant below covers it as well as the data.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The album answers with a content URI; its bytes are copied so callers get a file path.
     */
    private File copyToFile(Uri uri) throws StorageSpaceException {
        File file = newImageFile();
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new StorageSpaceException("图片保存失败：" + e.getMessage());
        }
        return file;
    }

    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private File newImageFile() throws StorageSpaceException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (dir == null || dir.getUsableSpace() < MIN_FREE_SPACE) throw new IOException("no space");
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            throw new StorageSpaceException("存储空间不足");
        }
    }
}
