/*
 * Collects stateless helpers: unit conversion, page ordering, text extraction, permission checks,
 * cache paths, date reformatting, password rules, count abbreviation, object-key naming, an APK
 * hash and image type detection. Most methods work on their own. openOutWeb shows errors through
 * ToastUtil, and several methods use BaseApplication's instance for resources and paths. Most
 * failures are swallowed and turned into a fallback value such as null, "", "0" or "false", which
 * callers must check for.
 */
package com.evsavo.bankdbsapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.PermissionChecker;

import com.evsavo.bankdbsapp.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ww.com.core.Debug;
import ww.com.core.utils.MD5Utils;
import ww.com.core.utils.StringUtils;

public class Utils {

    /**
     * Matches runs of characters whose code points lie from U+0800 to U+4E00. msgUtils uses it.
     */
    private static Pattern pattern = Pattern.compile("[\\u0800-\\u4e00]+");


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px( int dpValue) {
        // The cast truncates the scaled value, so 10 dp at a density of 2.75 gives 27 px rather
        // than 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, BaseApplication.getInstance().getResources().getDisplayMetrics());

    }
    /**
     * 判断左右分页
     */
    public static int[] splitPagesWithLeftOrRight(boolean isLeft, int pageNum) {
        // For 4 pages, isLeft yields [0,1,2,3] and otherwise [3,2,1,0]. A pageNum of 0 gives an
        // empty array.
        int[] pages = new int[pageNum];
        for (int idx = 0; idx < pageNum; idx++) {
            pages[idx] = (isLeft ? idx : (pageNum - 1 - idx));
        }
        return pages;
    }

    /**
     * Keeps only the runs matched by pattern in the trimmed text, each followed by a newline. Text
     * with no matches gives "", while null or empty input gives null.
     */
    public static String msgUtils(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuffer resultas = null;
        Matcher m = pattern.matcher(str.trim());
        StringBuffer result = new StringBuffer();
        resultas = result;
        while (m.find()) {
            result.append(m.group());
            result.append("\n");
        }
        Debug.e("Result: "
                + resultas.toString());
        return resultas.toString();
    }

    public static boolean checkPermissionGranted(Context context, List<String> permissions) {

        // Used when the package lookup fails, so the runtime-permission branch is still taken on
        // API 23 and above.
        int targetSdkVersion = 23;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean flag = true;
        // Below API 23, permissions are granted at install time, so this returns true without
        // checking. An empty list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String per: permissions) {
                    if (context.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                        flag = false;
                    }
                }
            } else {
                // When targetSdkVersion is below 23, PermissionChecker is used, which also takes
                // app-ops into account.
                for (String per: permissions) {
                    if (PermissionChecker.checkSelfPermission(context, per) != PermissionChecker.PERMISSION_GRANTED) {
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // External cache is used when storage is mounted or is built in. If getExternalCacheDir
        // still returns null, the internal cache dir is used instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || (!Environment.isExternalStorageRemovable() ) ) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static void openOutWeb(Context context, String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Any failure to start a viewer for the URL, such as a URL that no app can handle, ends in
        // a "wrong url" toast instead of an exception.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        }catch (Exception e){
            ToastUtil.showToast("wrong url");
        }

    }
    /**
     * Parses only the date part, yyyy-MM-dd. Unparseable text and null both give null, because
     * every exception is caught.
     */
    public static Date getDate(String date){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(date);
            return date1;
        }catch (Exception e){
            return null;
        }
    }

    public static void daohang(Context context,String latitude,String longitude){
        // Builds a turn-by-turn navigation URI with the Google Maps scheme, and the explicit
        // package limits the intent to that app. The latitude and longitude strings are inserted
        // as given, without validation.
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+latitude+","+longitude);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

        mapIntent.setPackage("com.google.android.apps.maps");

        context.startActivity(mapIntent);
    }

    public static int getColor(int color){
        return BaseApplication.getInstance().getResources().getColor(color);
    }

    public static Drawable getDrawable(int drawable){
        return BaseApplication.getInstance().getDrawable(drawable);
    }

    /**
     * 集合是否非空
     * @param list 集合
     * @param <T> 不定类
     * @return 是否非空
     */
    public static  <T> boolean isNotNull(T list) {
        // Emptiness is checked only for String, List, Set and Map. Any other non-null value, such
        // as an empty array, counts as non-empty.
        if (list == null) {
            return false;
        }
        if (list instanceof String) {
            return !"".equals(list);
        }
        if (list instanceof List) {
            return ((List) list).size() > 0;
        }
        if (list instanceof Set) {
            return ((Set) list).size() > 0;
        }
        if (list instanceof Map) {
            return ((Map) list).size() > 0;
        }
        return true;
    }

    /**
     * 数字转为字符串
     */
    public static String numberToString(String number){
        int i = StringUtils.toInt(number);
        // Counts above 10000 are shown in units of 10000 with integer division, so 19999 gives
        // "1万+", and exactly 10000 gives "10000".
        if (i > 10000)
            return (i/10000) +"万+";
        return i+"";
    }

    /**
     * 获取图片保存名称
     * imageName  图片名字
     */
    public static String getSectionImageSaveName (String imageName){
        // For example, "abc" gives "cib/section/img_abc.jpg".
        return "cib/section/img_"+imageName+".jpg";
    }

    /**
     * 格式化可提交日期
     */

    public static String detailTimeTrun(String data){
        // Reads full date-time text in yyyy-MM-dd HH:mm:ss form and keeps only the year, month and
        // day in Chinese format. It returns "" when the text cannot be parsed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date parse = simpleDateFormat.parse(data);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            result = sdf.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as detailTimeTrun, except that hours and minutes are also kept in the output.
     */
    public static String forbiddenTimeTrun(String data){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = "";
        try {
            Date parse = simpleDateFormat.parse(data);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            result = sdf.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like forbiddenTimeTrun, but the input has no seconds field.
     */
    public static String forbiddenTimeTrun1(String data){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String result = "";
        try {
            Date parse = simpleDateFormat.parse(data);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            result = sdf.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean checkPass(String data){
        // The lookaheads require at least one uppercase letter, one lowercase letter and one
        // digit, and the anchors limit the whole string to 8 to 16 characters. For example,
        // "Abcdefg1" passes and "abcdefg1" fails.
        String regex = "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,16}$";
        Pattern r = Pattern.compile(regex);
        Matcher matcher = r.matcher(data);
        return matcher.find();
    }

    /**
     * Uses the same abbreviation as numberToString, but anything that fails to parse as an int,
     * including null, becomes "0".
     */
    public static String numStyle(String data){
        String str = "0";
        try {
            int i = Integer.parseInt(data);
            if (i>10000){
                str = i/10000+"万+";
            }else {
                str = i+"";
            }
        }catch (Exception e){
            str = "0";
        }
        return str;
    }

    public static String getPostImageUrl(String imgName){
        Date date=new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString= sdf.format(date);
        // The key has the form post/<yyyyMMdd>/<imgName>_<suffix>. The suffix is what encodeByMD5
        // returns for the current millis joined with a random UUID, so repeated calls with the
        // same name still differ.
        return "post/"+dateString+"/"+imgName+"_"+ MD5Utils.encodeByMD5(""+System.currentTimeMillis()+ UUID.randomUUID());
    }


    public static String getReportImageUrl(){
        Date date=new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString= sdf.format(date);
        // Same scheme as getPostImageUrl under report/, but with no name part.
        return "report/"+dateString+"/"+ MD5Utils.encodeByMD5(""+System.currentTimeMillis()+ UUID.randomUUID());
    }


    public static String getNewsImageUrl(String imgName){
        Date date=new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString= sdf.format(date);
        return "news/"+dateString+"/"+imgName+"_"+ MD5Utils.encodeByMD5(""+System.currentTimeMillis()+ UUID.randomUUID());
    }

    /**
     * Hashes the installed APK file in chunks of 1024 bytes and returns the SHA-1 digest as hex.
     * The string "false" is returned on any error.
     */
    public static String checkApkSha() {
        // 计算安装包的 SHA-1
        String apkPath = BaseApplication.getInstance().getPackageCodePath();
        Debug.i("checkApkSha", "apkPath-->" + apkPath);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int len = 0;
            byte buffer[] = new byte[1024];
            InputStream inStream = new FileInputStream(new File(apkPath));
            while ((len = inStream.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // BigInteger drops leading zeros, so a digest that begins with zero bits gives fewer
            // than 40 hex characters.
            String sha = new BigInteger(1, digest.digest()).toString(16);
            Debug.i("checkApkSha", "apk sha=" + sha);
            inStream.close();
            return sha;
        } catch (Exception e) {
            e.printStackTrace();
            return "false";
        }
    }

    public static String getImgType(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read, so no pixel memory is allocated, but outMimeType is still
        // filled in, for example with "image/png".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String imgType = options.outMimeType;
        if (TextUtils.isEmpty(imgType)) {
            return "";
        } else {
            // Drops the six-character "image/" prefix, so "image/png" gives "png". A file that
            // cannot be decoded leaves the MIME type empty and gives "".
            return imgType.substring(6, imgType.length());
        }
    }
}
