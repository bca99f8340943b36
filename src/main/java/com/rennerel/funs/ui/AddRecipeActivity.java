/*
 * Lets the user fill in a recipe form and choose a cover, which is either one of five preset
 * colors or a picked gallery image, then stores the result as a user RecipeBean through
 * RecipeStorage. The image route runs from an explanation dialog, through a runtime read
 * permission, to a system document picker. The chosen image is downsampled, written as a JPEG
 * under the app's files directory, and its absolute path is kept. selectedColor and
 * selectedImagePath are the shared cover state: tapping a color clears the image path, and saving
 * always stores the color and stores the path only when one is set.
 */
package com.rennerel.funs.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rennerel.funs.R;
import com.rennerel.funs.ToastUtil;
import com.rennerel.funs.data.RecipeBean;
import com.rennerel.funs.data.RecipeStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class AddRecipeActivity extends BaseActivity {

    /**
     * The two request codes tell the picker result and the permission result apart in their
     * callbacks.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_PERMISSION = 1002;

    private EditText etName, etCategory, etCookTime, etDifficulty, etServings;
    private EditText etIngredients, etSteps, etTips;
    private ImageView ivImage;
    private TextView tvSave;
    private View color1, color2, color3, color4, color5;

    private RecipeStorage storage;
    /**
     * The default is the second palette entry, so that swatch starts highlighted.
     */
    private int selectedColor = Color.parseColor("#FF8F00");
    /**
     * Holds the absolute path of the copied JPEG, or null while the cover is a color.
     */
    private String selectedImagePath;

    /**
     * The order must match the color arrays in initAction and updateColorSelection, because index
     * i in each refers to the same swatch.
     */
    private List<View> colorViews;

    @Override
    public void initVar() {
        storage = new RecipeStorage(this);
    }

    @Override
    public void initView() {
        etName = findViewById(R.id.et_name);
        etCategory = findViewById(R.id.et_category);
        etCookTime = findViewById(R.id.et_cook_time);
        etDifficulty = findViewById(R.id.et_difficulty);
        etServings = findViewById(R.id.et_servings);
        etIngredients = findViewById(R.id.et_ingredients);
        etSteps = findViewById(R.id.et_steps);
        etTips = findViewById(R.id.et_tips);
        ivImage = findViewById(R.id.iv_recipe_image);
        tvSave = findViewById(R.id.tv_save);
        color1 = findViewById(R.id.color1);
        color2 = findViewById(R.id.color2);
        color3 = findViewById(R.id.color3);
        color4 = findViewById(R.id.color4);
        color5 = findViewById(R.id.color5);

        colorViews = Arrays.asList(color1, color2, color3, color4, color5);
    }

    @Override
    public void initAttr() {
        // Runs once at start to paint the default color and dim the other swatches.
        updateColorSelection();
    }

    @Override
    public void initAction() {
        tvSave.setOnClickListener(v -> saveRecipe());
        ivImage.setOnClickListener(v -> showImagePickerDialog());

        // The palette appears again in updateColorSelection, which finds the highlighted swatch by
        // value, so both arrays must change together.
        int[] colors = {
                Color.parseColor("#E53935"),
                Color.parseColor("#FF8F00"),
                Color.parseColor("#43A047"),
                Color.parseColor("#1E88E5"),
                Color.parseColor("#8D6E63")
        };

        for (int i = 0; i < colorViews.size(); i++) {
            // Copying the color into a final local gives each lambda its own color.
            final int color = colors[i];
            colorViews.get(i).setOnClickListener(v -> {
                selectedColor = color;
                selectedImagePath = null; // 如果选了颜色，清除已选图片
                // With the path cleared, this takes the color branch and moves the highlight.
                updateColorSelection();
            });
        }
    }

    /**
     * 第一步：弹出说明弹窗，解释权限用途
     */
    private void showImagePickerDialog() {
        // "去选择" continues to the permission check, "使用颜色" only shows a hint, and "取消" just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("选择菜谱图片")
                .setMessage("我们需要访问您的相册，用于选择一张图片作为此菜谱的封面。\n\n• 仅在您主动选择菜谱图片时使用\n• 图片仅保存在本应用内，不会上传或分享\n• 您可以随时选择颜色代替图片")
                .setPositiveButton("去选择", (dialog, which) -> {
                    dialog.dismiss();
                    checkPermissionAndPickImage();
                })
                .setNegativeButton("使用颜色", (dialog, which) -> {
                    dialog.dismiss();
                    ToastUtil.showMessage("请在下方选择一个颜色作为封面");
                })
                .setNeutralButton("取消", null)
                .show();
    }

    private void checkPermissionAndPickImage() {
        String permission;
        // API 33 and later uses the media-images permission, and older releases use external
        // storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // If the permission is already granted the picker opens at once. Otherwise the outcome
        // arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSION.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    private void openGallery() {
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream, which
        // copyImageToAppStorage relies on.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            // The catch covers the case where no activity can handle the chooser.
            startActivityForResult(Intent.createChooser(intent, "选择菜谱图片"), REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            ToastUtil.showMessage("无法打开相册，请手动选择颜色");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Only the first result is checked because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                // 权限被拒绝，告知用户功能受限
                if (permissions.length == 0 || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    new AlertDialog.Builder(this)
                            .setTitle("需要相册权限")
                            .setMessage("选择菜谱图片需要访问相册的权限。\n您也可以跳过，选择颜色作为菜谱封面。")
                            .setPositiveButton("再试一次", (dialog, which) -> {
                                dialog.dismiss();
                                // Retrying goes back through the check, so a grant made in between
                                // opens the gallery directly.
                                checkPermissionAndPickImage();
                            })
                            .setNegativeButton("使用颜色", (dialog, which) -> {
                                dialog.dismiss();
                                ToastUtil.showMessage("请选择一个颜色作为封面");
                            })
                            .show();
                } else {
                    // 用户选择了"不再询问"
                    new AlertDialog.Builder(this)
                            .setTitle("权限已被禁止")
                            .setMessage("您已拒绝相册权限。可以选择：\n1. 去设置中手动开启权限\n2. 使用颜色作为菜谱封面")
                            .setPositiveButton("去设置", (dialog, which) -> {
                                dialog.dismiss();
                                goToAppSettings();
                            })
                            .setNegativeButton("使用颜色", null)
                            .show();
                }
            }
        }
    }

    private void goToAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI points the settings screen at this app's own detail page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showMessage("请手动到设置中开启相册权限");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent is ignored, which leaves the current cover unchanged.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                copyImageToAppStorage(imageUri);
            }
        }
    }

    /**
     * Reads the whole image into memory, decodes a downsampled Bitmap, writes it as a new JPEG
     * under files/recipe_images, records the path, then shows the saved file as the preview.
     */
    private void copyImageToAppStorage(Uri imageUri) {
        try {
            // 1. 从 URI 读取并压缩重采样，避免 OOM
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            if (inputStream == null) {
                ToastUtil.showMessage("图片读取失败，请重试");
                return;
            }

            // 获取图片信息和原始字节（用于重采样）
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[8192];
            while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }
            inputStream.close();

            byte[] imageData = buffer.toByteArray();
            buffer.close();

            // 2. 对原始图片进行降采样重采样（节省内存，防止OOM）
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

            // 计算采样率（宽高超过1024px时按2的倍数缩小）
            int sampleSize = 1;
            int targetSize = 1024; // 目标最大尺寸
            // For 4000x3000 the halves are 2000 and 1500: 2000/1 >= 1024 doubles sampleSize to 2,
            // then 1000 and 750 are both below 1024, so decoding yields 2000x1500. An image with
            // both sides at most 1024 keeps sampleSize 1.
            if (options.outWidth > targetSize || options.outHeight > targetSize) {
                int halfWidth = options.outWidth / 2;
                int halfHeight = options.outHeight / 2;
                while (halfWidth / sampleSize >= targetSize || halfHeight / sampleSize >= targetSize) {
                    sampleSize *= 2;
                }
            }

            // 3. 根据采样率创建降采样图
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap scaledBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
            // A null result means the bytes could not be decoded as an image.
            if (scaledBitmap == null) {
                ToastUtil.showMessage("图片处理失败，请重试或选择颜色");
                return;
            }

            // 4. 生成唯一文件名（保存为压缩jpg）
            String fileName = "recipe_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";

            // 5. 保存到 app 内部存储目录
            File imageDir = new File(getFilesDir(), "recipe_images");
            if (!imageDir.exists()) {
                // If the directory cannot be created, the FileOutputStream below throws and the
                // catch reports the failure.
                imageDir.mkdirs();
            }
            File destFile = new File(imageDir, fileName);

            // 6. 压缩写入 JPEG
            FileOutputStream fos = new FileOutputStream(destFile);
            // 90 is the JPEG quality on a 0 to 100 scale.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos); // 质量90% 更轻量
            fos.flush();
            fos.close();

            // 7. 释放 bitmap 内存
            scaledBitmap.recycle();

            // The path is set only after the file is fully written, so a failure above keeps the
            // previous selection.
            selectedImagePath = destFile.getAbsolutePath();

            // 8. 更新预览图，清除背景色
            ivImage.setBackground(null);
            ivImage.setPadding(0, 0, 0, 0);
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The preview is decoded again from the saved file, so it shows exactly what was
            // stored.
            Bitmap previewBitmap = BitmapFactory.decodeFile(selectedImagePath);
            ivImage.setImageBitmap(previewBitmap);

            ToastUtil.showMessage("图片已选择，可再次点击更换");

        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtil.showMessage("图片处理失败，请重试或选择颜色");
        }
    }

    /**
     * A saved image that still exists on disk takes priority over the color: it is shown, and the
     * swatch alpha is left as it was. Otherwise the color fills the background, all swatches dim
     * to 0.4, and the one matching selectedColor goes back to 1.0.
     */
    private void updateColorSelection() {
        if (selectedImagePath != null && !selectedImagePath.isEmpty() && new File(selectedImagePath).exists()) {
            ivImage.setBackground(null);
            ivImage.setPadding(0, 0, 0, 0);
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);
            ivImage.setImageBitmap(bitmap);
            return;
        }

        // Clearing the drawable to transparent lets the background color show through.
        ivImage.setImageResource(android.R.color.transparent);
        ivImage.setBackgroundColor(selectedColor);

        for (View v : colorViews) {
            v.setAlpha(0.4f);
        }
        int[] colors = {
                Color.parseColor("#E53935"),
                Color.parseColor("#FF8F00"),
                Color.parseColor("#43A047"),
                Color.parseColor("#1E88E5"),
                Color.parseColor("#8D6E63")
        };
        // Matching is by ARGB value, so a selectedColor outside the palette leaves every swatch
        // dimmed.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == selectedColor) {
                colorViews.get(i).setAlpha(1.0f);
                break;
            }
        }
    }

    /**
     * Name, ingredients and steps are required. Each other text field falls back to a fixed
     * default when blank. Validation stops at the first missing required field and shows a toast.
     */
    private void saveRecipe() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showMessage("请输入菜谱名称");
            return;
        }

        String category = etCategory.getText().toString().trim();
        if (category.isEmpty()) category = "家常菜";

        String cookTime = etCookTime.getText().toString().trim();
        if (cookTime.isEmpty()) cookTime = "30分钟";

        String difficulty = etDifficulty.getText().toString().trim();
        if (difficulty.isEmpty()) difficulty = "中等";

        String servings = etServings.getText().toString().trim();
        if (servings.isEmpty()) servings = "2人份";

        String tips = etTips.getText().toString().trim();
        if (tips.isEmpty()) tips = "暂无烹饪技巧";

        // 解析食材
        List<String> ingredients = parseLines(etIngredients.getText().toString());
        if (ingredients.isEmpty()) {
            ToastUtil.showMessage("请输入食材清单");
            return;
        }

        // 解析步骤
        List<String> steps = parseLines(etSteps.getText().toString());
        if (steps.isEmpty()) {
            ToastUtil.showMessage("请输入烹饪步骤");
            return;
        }

        RecipeBean recipe = new RecipeBean();
        recipe.setName(name);
        recipe.setCategory(category);
        recipe.setCookTime(cookTime);
        recipe.setDifficulty(difficulty);
        recipe.setServings(servings);
        recipe.setIngredients(ingredients);
        recipe.setSteps(steps);
        recipe.setTips(tips);
        // The color is stored even when an image is chosen, so every saved recipe carries a color.
        recipe.setImageColor(selectedColor);

        // 保存图片路径（如果有）
        if (selectedImagePath != null && !selectedImagePath.isEmpty()) {
            recipe.setImagePath(selectedImagePath);
        }

        // New user recipes start with a rating of 0 and are marked as not built in.
        recipe.setRating(0f);
        recipe.setBuiltIn(false);

        storage.addUserRecipe(recipe);
        ToastUtil.showMessage("菜谱添加成功！");
        showInsertAds();
        finish();
    }

    /**
     * Splits on newline, trims each line and drops blank ones. For example, "eggs", an empty line
     * and " salt " give [eggs, salt]. Null or blank text returns an empty list, which saveRecipe
     * treats as missing input.
     */
    private List<String> parseLines(String text) {
        List<String> items = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) return items;
        String[] lines = text.split("\n");
        for (String line : lines) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                items.add(trimmed);
            }
        }
        return items;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_recipe;
    }
}
