/*
 * Turns a GIF drawable resource into a byte-array resource for Glide by copying the drawable's
 * data buffer. It also builds `javax.crypto.Cipher` instances on request and calls `destroy()` on
 * an object handed to `f`. It answers several interface callbacks: three do nothing and two return
 * new objects on each call. The class has no instance fields, so instances are interchangeable and
 * their methods can be called in any order and from any thread without shared state. The many
 * public static arrays hold Android attribute resource IDs, grouped into sets for styled-attribute
 * lookups.
 */
package crypto;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import app.nativead.af;
import app.nativead.al2;
import app.nativead.fb0;
import app.nativead.jf;
import app.nativead.k_2;
import app.nativead.xk2;
import app.nativead.y12;
import app.nativead.ze;
import app.nativead.zs1;

/**
 * Every interface method below works only from its arguments or builds new objects, so one
 * instance can serve all of these roles at once.
 */
public class BufferCipher implements ResourceTranscoder<GifDrawable, byte[]>, af, zs1, y12, al2 {

    /**
     * Holds 29 attribute IDs for an action bar style. A `TypedArray` from `obtainStyledAttributes`
     * with this array returns each value at the same index as its ID here, so `height` is read at
     * index 13. Inserting or reordering entries shifts those indexes for every reader. `final`
     * fixes only the array reference, and the elements stay writable, so code that writes into
     * this shared array changes it for every later lookup. The same holds for each array below.
     */
    public static final int[] ActionBarAttrs = {
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.background,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.backgroundSplit,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.backgroundStacked,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetEnd,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetEndWithActions,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetLeft,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetRight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetStart,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetStartWithNavigation,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.customNavigationLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.displayOptions,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.divider,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.elevation,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.height,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.hideOnContentScroll,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.homeAsUpIndicator,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.homeLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.icon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.indeterminateProgressStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.itemPadding,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.logo,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.navigationMode,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.popupTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.progressBarPadding,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.progressBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitleTextStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.title,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleTextStyle
    };
    /**
     * A one-element set, so the platform `layout_gravity` value is read at index 0.
     */
    public static final int[] LayoutGravityAttrs = {android.R.attr.layout_gravity};
    /**
     * A one-element set holding only the platform `minWidth` attribute, read at index 0.
     */
    public static final int[] MinWidthAttrs = {android.R.attr.minWidth};
    /**
     * Shares several IDs with `ActionBarAttrs`, but the indexes differ. Here `height` sits at
     * index 3, not 13, so an index taken from one array cannot be used with the other.
     */
    public static final int[] ActionBarContextViewAttrs = {
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.background,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.backgroundSplit,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.closeItemLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.height,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitleTextStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleTextStyle
    };
    /**
     * Mixes the platform `layout` attribute at index 0 with seven app attributes at indexes 1 to
     * 7, eight entries in all.
     */
    public static final int[] AlertDialogAttrs = {
            android.R.attr.layout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonIconDimen,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonPanelSideLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listItemLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.multiChoiceItemLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.showTitle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.singleChoiceItemLayout
    };
    /**
     * Pairs the platform `src` at index 0 with its compat alternative `srcCompat` at index 1, then
     * `tint` at 2 and `tintMode` at 3. The two image sources come back as separate values, one per
     * index.
     */
    public static final int[] AppCompatImageViewAttrs = {
            android.R.attr.src,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.srcCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tintMode
    };
    /**
     * Four entries: the platform `thumb` at index 0, then the tick-mark drawable, its tint and its
     * tint mode at indexes 1 to 3.
     */
    public static final int[] AppCompatSeekBarAttrs = {
            android.R.attr.thumb,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tickMark,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tickMarkTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tickMarkTintMode
    };
    /**
     * Seven platform-only attributes: `textAppearance` at index 0, then the six compound
     * drawables, with `drawableTop` at 1 through `drawableEnd` at 6.
     */
    public static final int[] TextAppearanceAttrs = {
            android.R.attr.textAppearance,
            android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd
    };
    /**
     * Holds 22 entries. The platform `textAppearance` is at index 0 and the app-level attributes
     * follow. One of them, `fontVariationSettings` at index 17, is taken from a different
     * library's R class than its neighbours, so its ID comes from that package and not from the
     * app's own R.
     */
    public static final int[] AppCompatTextHelperAttrs = {
            android.R.attr.textAppearance,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoSizeMaxTextSize,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoSizeMinTextSize,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoSizePresetSizes,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoSizeStepGranularity,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoSizeTextType,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableBottomCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableEndCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableLeftCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableRightCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableStartCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableTintMode,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.drawableTopCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.emojiCompatEnabled,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.firstBaselineToTopHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.lastBaselineToBottomHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.lineHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAllCaps,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textLocale
    };
    /**
     * Holds 127 theme attributes. The first two are platform IDs, `windowIsFloating` at index 0
     * and `windowAnimationStyle` at index 1, and the other 125 come from the app's R class. The
     * position of each entry is its read index, so an entry added near the top moves the index of
     * every attribute after it.
     */
    public static final int[] AppThemeAttrs = {
            android.R.attr.windowIsFloating,
            android.R.attr.windowAnimationStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarDivider,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarItemBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarPopupTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarSize,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarSplitStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarTabBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarTabStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarTabTextStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionBarWidgetTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionDropDownStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionMenuTextAppearance,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionMenuTextColor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeCloseButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeCloseContentDescription,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeCloseDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeCopyDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeCutDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeFindDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModePasteDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModePopupWindowStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeSelectAllDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeShareDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeSplitBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionModeWebSearchDrawable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionOverflowButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionOverflowMenuStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.activityChooserViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.alertDialogButtonGroupStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.alertDialogCenterButtons,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.alertDialogStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.alertDialogTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.autoCompleteTextViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.borderlessButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonBarButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonBarNegativeButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonBarNeutralButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonBarPositiveButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonStyleSmall,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.checkboxStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.checkedTextViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorAccent,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorBackgroundFloating,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorButtonNormal,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorControlActivated,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorControlHighlight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorControlNormal,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorError,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorPrimary,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorPrimaryDark,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.colorSwitchThumbNormal,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.controlBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dialogCornerRadius,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dialogPreferredPadding,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dialogTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dividerHorizontal,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dividerVertical,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dropDownListViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dropdownListPreferredItemHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.editTextBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.editTextColor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.editTextStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.homeAsUpIndicator,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.imageButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listChoiceBackgroundIndicator,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listChoiceIndicatorMultipleAnimated,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listChoiceIndicatorSingleAnimated,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listDividerAlertDialog,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listMenuViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPopupWindowStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemHeightLarge,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemHeightSmall,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemPaddingEnd,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemPaddingLeft,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemPaddingRight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.listPreferredItemPaddingStart,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.panelBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.panelMenuListTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.panelMenuListWidth,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.popupMenuStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.popupWindowStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.radioButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.ratingBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.ratingBarStyleIndicator,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.ratingBarStyleSmall,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.searchViewStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.seekBarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.selectableItemBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.selectableItemBackgroundBorderless,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.spinnerDropDownItemStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.spinnerStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.switchStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceLargePopupMenu,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceListItem,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceListItemSecondary,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceListItemSmall,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearancePopupMenuHeader,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceSearchResultSubtitle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceSearchResultTitle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAppearanceSmallPopupMenu,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textColorAlertDialogListItem,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textColorSearchUrl,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.toolbarNavigationButtonStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.toolbarStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tooltipForegroundColor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tooltipFrameBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.viewInflaterClass,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowActionBar,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowActionBarOverlay,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowActionModeOverlay,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowFixedHeightMajor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowFixedHeightMinor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowFixedWidthMajor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowFixedWidthMinor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowMinWidthMajor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowMinWidthMinor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.windowNoTitle
    };
    /**
     * A one-element set with `allowStacking` at index 0.
     */
    public static final int[] FlowLayoutAttrs = {
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.allowStacking
    };
    /**
     * Same layout as `CompoundButtonAttrs`: a platform drawable attribute at index 0, its compat
     * alternative at index 1, then the tint and tint mode at indexes 2 and 3.
     */
    public static final int[] CheckedTextViewAttrs = {
            android.R.attr.checkMark,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.checkMarkCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.checkMarkTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.checkMarkTintMode
    };
    /**
     * The platform `button` at index 0 and `buttonCompat` at index 1 are separate IDs, so both can
     * be read from one style and the caller picks between them.
     */
    public static final int[] CompoundButtonAttrs = {
            android.R.attr.button,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonCompat,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonTintMode
    };
    /**
     * Nine entries: five platform layout attributes at indexes 0 to 4, then the app's divider
     * attributes at 5 to 8.
     */
    public static final int[] LinearLayoutCompatAttrs = {
            android.R.attr.gravity,
            android.R.attr.orientation,
            android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex,
            android.R.attr.weightSum,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.divider,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.dividerPadding,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.measureWithLargestChild,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.showDividers
    };
    /**
     * Two platform offsets: the horizontal one at index 0 and the vertical one at index 1.
     */
    public static final int[] ListPopupWindowAttrs = {
            android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset
    };
    /**
     * Six platform-only attributes for a menu group, with `enabled` at index 0 and
     * `checkableBehavior` at index 5.
     */
    public static final int[] MenuGroupAttrs = {
            android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.visible,
            android.R.attr.menuCategory,
            android.R.attr.orderInCategory,
            android.R.attr.checkableBehavior
    };
    /**
     * Holds 23 entries: 13 platform attributes from `icon` at index 0 to `onClick` at index 12,
     * then 10 app attributes from `actionLayout` at 13 to `tooltipText` at 22. The `icon` here is
     * the platform ID, a different value from the app `icon` in `ActionBarAttrs`.
     */
    public static final int[] MenuItemAttrs = {
            android.R.attr.icon,
            android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.checked,
            android.R.attr.visible,
            android.R.attr.menuCategory,
            android.R.attr.orderInCategory,
            android.R.attr.title,
            android.R.attr.titleCondensed,
            android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut,
            android.R.attr.checkable,
            android.R.attr.onClick,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionProviderClass,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.actionViewClass,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.alphabeticModifiers,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentDescription,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.iconTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.iconTintMode,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.numericModifiers,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.showAsAction,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.tooltipText
    };
    /**
     * Nine entries: seven platform attributes, then `preserveIconSpacing` at index 7 and
     * `subMenuArrow` at index 8.
     */
    public static final int[] NavigationViewAttrs = {
            android.R.attr.windowAnimationStyle,
            android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider,
            android.R.attr.verticalDivider,
            android.R.attr.headerBackground,
            android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.preserveIconSpacing,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subMenuArrow
    };
    /**
     * The platform `popupBackground` at 0 and `popupAnimationStyle` at 1, then the app's
     * `overlapAnchor` at 2.
     */
    public static final int[] PopupWindowAttrs = {
            android.R.attr.popupBackground,
            android.R.attr.popupAnimationStyle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.overlapAnchor
    };
    /**
     * Two app-level padding attributes, read at indexes 0 and 1.
     */
    public static final int[] ButtonBarLayoutAttrs = {
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.paddingBottomNoButtons,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.paddingTopNoTitle
    };
    /**
     * Holds 17 entries: four platform attributes (`focusable`, `maxWidth`, `inputType`,
     * `imeOptions`) at indexes 0 to 3, then 13 app attributes from `closeIcon` at 4 to `voiceIcon`
     * at 16. The app `layout` at index 9 is a different ID from the platform `layout` used in
     * `AlertDialogAttrs`.
     */
    public static final int[] SearchViewAttrs = {
            android.R.attr.focusable,
            android.R.attr.maxWidth,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.closeIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.commitIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.defaultQueryHint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.goIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.iconifiedByDefault,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.layout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.queryBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.queryHint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.searchHintIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.searchIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.submitBackground,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.suggestionRowLayout,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.voiceIcon
    };
    /**
     * Four platform spinner attributes at indexes 0 to 3, and the app's `popupTheme` last at index
     * 4.
     */
    public static final int[] SpinnerAttrs = {
            android.R.attr.entries,
            android.R.attr.popupBackground,
            android.R.attr.prompt,
            android.R.attr.dropDownWidth,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.popupTheme
    };
    /**
     * Holds 16 entries: 12 platform text attributes, then four more at indexes 12 to 15. The
     * platform `fontFamily` at 10 and the app `fontFamily` at 12 are distinct IDs, so a style can
     * set either one and each is read separately. `fontVariationSettings` at 13 again comes from
     * another library's R class.
     */
    public static final int[] TextAppearanceCompatAttrs = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.fontFamily,
            com.unity3d.ads.R.attr.fontVariationSettings,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textAllCaps,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.textLocale
    };
    /**
     * Holds 30 entries: the platform `gravity` and `minHeight` at indexes 0 and 1, then 28 app
     * attributes ending with `titleTextColor` at index 29.
     */
    public static final int[] ToolbarAttrs = {
            android.R.attr.gravity,
            android.R.attr.minHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.buttonGravity,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.collapseContentDescription,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.collapseIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetEnd,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetEndWithActions,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetLeft,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetRight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetStart,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.contentInsetStartWithNavigation,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.logo,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.logoDescription,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.maxButtonHeight,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.menu,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.navigationContentDescription,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.navigationIcon,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.popupTheme,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitle,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitleTextAppearance,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.subtitleTextColor,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.title,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMargin,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMarginBottom,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMarginEnd,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMarginStart,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMarginTop,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleMargins,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleTextAppearance,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.titleTextColor
    };
    /**
     * `theme` appears twice, the platform ID at index 0 and the app ID at index 4. Each occupies
     * its own slot, so a reader checks both indexes to find whichever one a style set.
     */
    public static final int[] ContentFrameAttrs = {
            android.R.attr.theme,
            android.R.attr.focusable,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.paddingEnd,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.paddingStart,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.theme
    };
    /**
     * The platform `background` at index 0, then the app's tint and tint mode at 1 and 2.
     */
    public static final int[] ViewBackgroundAttrs = {
            android.R.attr.background,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.backgroundTint,
            tic.tac.toe.two.player.online.puzzle.games.wintrino.xogame.TicTacToe.R.attr.backgroundTintMode
    };
    /**
     * Three platform attributes: `id` at 0, `layout` at 1 and `inflatedId` at 2.
     */
    public static final int[] ViewStubAttrs = {
            android.R.attr.id,
            android.R.attr.layout,
            android.R.attr.inflatedId
    };

    /**
     * Creates an instance with no state, which is enough for every method below.
     */
    public BufferCipher() {}

    /**
     * The integer argument is not stored or read, so this constructor builds the same stateless
     * instance as the no-argument one.
     */
    public BufferCipher(int ignored) {}

    /**
     * Returns a `javax.crypto.Cipher` typed as `Object`, so callers cast the result. Any
     * `NoSuchAlgorithmException` or `NoSuchPaddingException` from the lookup passes straight to
     * the caller.
     */
    @Override
    public Object b(String algorithm, Provider provider) throws
            NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null provider, `Cipher.getInstance(algorithm)` searches the installed providers
        // in preference order, so a call such as `b("AES/GCM/NoPadding", null)` uses the first
        // provider that supports that transformation. A non-null provider limits the lookup to
        // that one provider and fails if it lacks the transformation. The returned cipher is
        // uninitialized and needs an `init` call before use.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm,
                provider);
    }

    // Copies the GIF data buffer into a byte array, reusing the backing array
    // when it covers the whole buffer.
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {

        // Requires resource.get() to be a GifDrawable, otherwise a ClassCastException is thrown here.
        // The read-only view has its own position and limit, so nothing this method does to it can
        // write into or move the resource's buffer.
        ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();

        // Offset and limit of the buffer's own array, when it has one that can be shared.
        int[] safeArray;
        // Records the array offset and limit only when the buffer is writable and array-backed.
        // `arrayOffset()` is read here because it throws for a read-only buffer or one without an
        // accessible array.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            // Index 0 holds where the buffer's content starts inside the backing array, and index
            // 1 holds the limit. Together they show whether the buffer spans that whole array.
            safeArray = new int[]{byteBuffer.arrayOffset(), byteBuffer.limit()};
        } else {
            // Null marks a buffer whose array cannot be shared, and it sends the code below to the
            // copying branch.
            safeArray = null;
        }
        // Assigned exactly once, in one of the two branches below, so the result is either the
        // shared array or a new copy.
        final byte[] array;
        // The null check must come first, because `array()` throws `ReadOnlyBufferException` on a
        // read-only buffer and `UnsupportedOperationException` when there is no backing array, and
        // both cases leave `safeArray` null. For example, offset 0 and limit 500 over a 500-byte
        // array match, while offset 16, or limit 400 over that 500-byte array, fails and falls
        // through to the copy.
        if (safeArray != null && safeArray[0] == 0 && safeArray[1] == byteBuffer.array().length) {
            // Hands out the buffer's own array without copying, so the returned bytes and the
            // drawable's buffer are the same memory, and a write through one shows in the other.
            array = byteBuffer.array();
        } else {
            // A second view gets its own position, so the `position` call below changes neither
            // `byteBuffer` nor the drawable's buffer.
            ByteBuffer readOnlyBuf = byteBuffer.asReadOnlyBuffer();
            // The length is the limit, not the remaining count, so the copy covers everything from
            // index 0 up to the limit. For example, a limit of 2048 gives a 2048-byte array even
            // if the buffer's position was 512. A limit of 0 gives an empty array.
            array = new byte[readOnlyBuf.limit()];
            // Rewinds the view so the read starts at the first byte. Without it, a view whose
            // position is above 0 would have fewer remaining bytes than `array.length`, and `get`
            // would throw `BufferUnderflowException`.
            readOnlyBuf.position(0);
            // Copies exactly `array.length` bytes, indexes 0 to limit minus 1. Only this throwaway
            // view's position advances.
            readOnlyBuf.get(array);
        }

        // Wraps the bytes in a new resource. The incoming GIF resource is not recycled or released
        // here, so it stays the caller's to manage.
        return new BytesResource(array);
    }

    /**
     * Casts its argument to `fb0` and calls `destroy()` on it. Any other type throws
     * `ClassCastException`, and null throws `NullPointerException`. Nothing is caught, so these
     * errors, and any exception from `destroy()`, reach the caller.
     */
    @Override
    public void f(Object cipher) {
        ((fb0) cipher).destroy();
    }

    /**
     * The event is accepted and dropped: this method reads nothing from it and changes no state.
     */
    @Override
    public void e(l4.h_2 ev) {

    }

    /**
     * Does nothing when called, so it may be invoked any number of times and in any order.
     */
    @Override
    public void F() {

    }

    /**
     * The error passed in is not logged, stored or rethrown, so a failure reported through this
     * callback stops here.
     */
    @Override
    public void o(Throwable error) {

    }

    /**
     * Both integer arguments are ignored, so every call returns an equivalent new `xk2` whatever
     * the encode type or session bits. Each call creates a fresh object, so no two callers share a
     * returned instance.
     */
    @Override
    public k_2 g(int encodeType, int sessionBits) {
        return new xk2();
    }

    /**
     * Builds a new one-element array holding a new `jf` on each call. A caller may change or
     * replace the element without affecting the result of later calls.
     */
    @Override
    public ze[] zza() {
        return new ze[]{new jf()};
    }
}
