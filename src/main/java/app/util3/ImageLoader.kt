package app.util3

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belveza.box.R

/**
 * 图片加载工具类
 */
object ImageLoader {
    
    /**
     * 头像默认请求选项（圆形裁剪，跳过内存缓存）
     */
    private val defaultOptionsLazy = lazy {
        // Shared by both avatar loaders. The circle crop always applies, and memory cache is
        // skipped, so each display decodes again.
        RequestOptions.circleCropTransform()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(true)
    }

    /**
     * 获取默认请求选项
     */
    fun getDefaultOptions(): RequestOptions = defaultOptionsLazy.value

    /** The same options, lazily, as the tea screens' observers read them. */
    @JvmField
    val requestOptions: Lazy<RequestOptions> = defaultOptionsLazy

    /**
     * 加载图片到View背景
     * @param view     The view whose background will be set.
     * @param context  The local Context.
     * @param url      The URL of the image.
     * @param default  The default image to be used.
     * @param corner   The corner radius in pixels.
     */
    @JvmOverloads
    fun loadImageIntoView(
        view: View,
        context: Context,
        url: Any?,
        default: Int = R.mipmap.ic_launcher_round,
        corner: Int = 0
    ) {
        // A corner of 0 means no transform; otherwise the image is centre-cropped first, then
        // rounded. asBitmap is required because the background targets take Bitmap. A null url
        // becomes "", so the load fails.
        if (corner == 0) {
            // 无圆角处理
            Glide.with(context)
                .asBitmap()
                .load(url ?: "")
                .placeholder(default)
                .into(ViewBackgroundTarget(view, context))
        } else {
            // 带圆角处理
            Glide.with(context)
                .asBitmap()
                .load(url ?: "")
                .placeholder(default)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(corner)
                    )
                )
                .into(ViewBackgroundTargetSecond(view, context))
        }
    }

    /**
     * 加载图片到ImageView
     * @param view     The view that will have its width and height measured.
     * @param activity The activity that owns the ImageView.
     * @param url      The URL of the image.
     * @param default  The default image to be used.
     * @param corner   The corner radius in pixels.
     */
    @JvmOverloads
    fun loadImageWithActivity(
        view: ImageView,
        activity: Activity,
        url: Any?,
        default: Int = R.mipmap.ic_launcher_round,
        corner: Int = 0
    ) {
        // A corner of 0 skips transforms; any other value crops then rounds, in that order.
        if (corner == 0) {
            // Ties the request to the activity lifecycle; Glide throws if the activity is already
            // destroyed.
            Glide.with(activity)
                .load(url ?: "")
                .placeholder(default)
                .into(view)
        } else {
            Glide.with(activity)
                .load(url ?: "")
                .placeholder(default)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(corner)
                    )
                )
                .into(view)
        }
    }

    /**
     * 使用上下文加载图片
     */
    @JvmOverloads
    fun loadImageWithContext(
        view: ImageView,
        context: Context,
        url: Any?,
        default: Int = R.mipmap.ic_launcher_round,
        corner: Int = 0
    ) {
        // A corner of 0 skips transforms; any other value crops then rounds, in that order.
        if (corner == 0) {
            // Glide.with(context) follows an activity only when context is one; with an
            // application context the load outlives the page.
            Glide.with(context)
                .load(url ?: "")
                .placeholder(default)
                .into(view)
        } else {
            Glide.with(context)
                .load(url ?: "")
                .placeholder(default)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(),
                        RoundedCorners(corner)
                    )
                )
                .into(view)
        }
    }

    /** loadImageWithContext under the name and corner parameter (radius) the tea screens use. */
    @JvmOverloads
    fun loadImage(view: ImageView, context: Context, url: Any?, default: Int = R.mipmap.ic_launcher_round, radius: Int = 0) =
        loadImageWithContext(view, context, url, default, radius)

    /** loadImageWithContext under the name, and the radius parameter, other screens call it by. */
    @JvmOverloads
    fun load(view: ImageView, context: Context, url: Any?, default: Int = R.mipmap.ic_launcher_round, radius: Int = 0) =
        loadImageWithContext(view, context, url, default, radius)

    /** load and loadImage in the decompiled default-argument form (..., default, radius, mask): a 0 default is the default image. */
    fun load(view: ImageView, context: Context, url: Any?, default: Int, radius: Int, mask: Int) =
        load(view, context, url, if (default == 0) R.mipmap.ic_launcher_round else default, radius)

    fun loadImage(view: ImageView, context: Context, url: Any?, default: Int, radius: Int, mask: Int) = load(view, context, url, default, radius, mask)

    /** An avatar loaded in a fragment (loadAvatarWithFragment), as the profile form calls load. */
    fun load(view: ImageView, fragment: Fragment, url: Any?) = loadAvatarWithFragment(view, fragment, url)

    /** The avatar's circle-crop options, under the name the message list applies them by. */
    fun circleTransform(): RequestOptions = getDefaultOptions()

    /**
     * 加载头像（使用默认选项）
     */
    @JvmOverloads
    fun loadAvatarWithActivity(
        view: ImageView,
        activity: Activity,
        url: Any?,
        default: Int = R.mipmap.avatar
    ) {
        // Merges the circle-crop defaults after the placeholder; there is no corner parameter
        // here.
        Glide.with(activity)
            .load(url ?: "")
            .placeholder(default)
            .apply(getDefaultOptions())
            .into(view)
    }

    /** A round picture, as loadAvatarWithActivity loads it, with default as the placeholder. */
    fun loadCircle(view: ImageView, activity: Activity, url: Any?, default: Int) =
        loadAvatarWithActivity(view, activity, url, default)

    /**
     * 在Fragment中加载头像
     */
    @JvmOverloads
    fun loadAvatarWithFragment(
        view: ImageView,
        fragment: Fragment,
        url: Any?,
        default: Int = R.mipmap.avatar
    ) {
        // Follows the fragment lifecycle; Glide throws if the fragment is not attached yet.
        Glide.with(fragment)
            .load(url ?: "")
            .placeholder(default)
            .apply(getDefaultOptions())
            .into(view)
    }
}

/** ImageLoader.load as the other versions' top-level call. */
fun loadImage(view: ImageView, context: Context, url: Any?) = ImageLoader.load(view, context, url)

/** ImageLoader.load as the other versions' extension. */
@JvmName("loadInto")
fun ImageView.loadImage(context: Context, url: Any?) = ImageLoader.load(this, context, url)
