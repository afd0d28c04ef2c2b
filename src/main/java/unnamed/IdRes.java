/*
 * Gathers the photo editor's R.id and R.drawable ids under fixed names, and several names are
 * aliases that other screens use for the same button. An alias holds the very same id, so
 * findViewById returns the same view by either name. For the same reason, code that tells clicks
 * apart by id cannot separate, for example, btnFirst from btnBack. Changing which R.id an alias
 * reads moves only that one name.
 */
package unnamed;

import com.zalvabex.heartglasslock.R;

/**
 * The photo editor's view ids and a few of its drawables. Where two names stand for one view, both
 * name the same id.
 */
public final class IdRes {

    public static final int addButton = R.id.addButton;
    /**
     * Same id as btn_retry below.
     */
    public static final int backButtonId = R.id.btn_retry;
    /**
     * Drawables, not view ids; bgSelected and selectedBackground name the same drawable.
     */
    public static final int bgNormal = R.drawable.bg_normal;
    public static final int bgSelected = R.drawable.bg_selected;
    public static final int brushRow = R.id.brushRow;
    public static final int btnApply = R.id.btnApply;
    public static final int btnBack = R.id.btnBack;
    public static final int btnBackground = R.id.btnBackground;
    public static final int btnDone = R.id.btnDone;
    public static final int btnEdit = R.id.btnEdit;
    /**
     * The ordinal names map btnFirst to btnBack, btnSecond to btnSave, btnThird to btnSavePip,
     * btnFourth to btnPipPage, btnFifth to btnToggleThumbnails, btnSixth to btnZoomIn, btnSeventh
     * to btnZoomOut, btnEighth to btnRotateLeft and btnNinth to btnRotateRight. They are listed
     * here in alphabetical order, not in that sequence.
     */
    public static final int btnEighth = R.id.btnRotateLeft;
    public static final int btnFifth = R.id.btnToggleThumbnails;
    public static final int btnFirst = R.id.btnBack;
    public static final int btnFourth = R.id.btnPipPage;
    public static final int btnGallery = R.id.btnGallery;
    public static final int btnIgnored = R.id.btnIgnored;
    public static final int btnMagazinePip = R.id.btnMagazinePip;
    public static final int btnNinth = R.id.btnRotateRight;
    public static final int btnOpen = R.id.btnOpen;
    public static final int btnPhoto = R.id.btnPhoto;
    public static final int btnPipPage = R.id.btnPipPage;
    public static final int btnRotateLeft = R.id.btnRotateLeft;
    public static final int btnRotateRight = R.id.btnRotateRight;
    public static final int btnSave = R.id.btnSave;
    public static final int btnSavePip = R.id.btnSavePip;
    public static final int btnSecond = R.id.btnSave;
    public static final int btnSeventh = R.id.btnZoomOut;
    public static final int btnSixth = R.id.btnZoomIn;
    public static final int btnThird = R.id.btnSavePip;
    public static final int btnToggle = R.id.btnToggle;
    public static final int btnToggleThumbnails = R.id.btnToggleThumbnails;
    public static final int btnWallpaper = R.id.btnWallpaper;
    public static final int btnZoomIn = R.id.btnZoomIn;
    public static final int btnZoomOut = R.id.btnZoomOut;
    /**
     * btn_back, btnFirst and magazine_close all hold btnBack's id.
     */
    public static final int btn_back = R.id.btnBack;
    public static final int btn_retry = R.id.btn_retry;
    /**
     * Setting one is btnOpen, two is btnApply and three is btnWallpaper; alphabetical order lists
     * them one, three, two.
     */
    public static final int btn_setting_one = R.id.btnOpen;
    public static final int btn_setting_three = R.id.btnWallpaper;
    public static final int btn_setting_two = R.id.btnApply;
    public static final int button_container = R.id.button_container;
    public static final int categoryContainer = R.id.categoryContainer;
    public static final int categoryTitle = R.id.categoryTitle;
    public static final int check = R.id.check;
    public static final int container = R.id.container;
    /**
     * A drawable, not a view id.
     */
    public static final int defaultPhoto = R.drawable.default_photo;
    public static final int deleteButton = R.id.deleteButton;
    public static final int errorView = R.id.errorView;
    public static final int firstImage = R.id.firstImage;
    public static final int flowIndicator = R.id.flowIndicator;
    public static final int flowView = R.id.flowView;
    /**
     * frame_action_1 to frame_action_9 reuse existing buttons in this order: btnDone, btnSave,
     * btnPhoto, btnOpen, btnToggle, btnZoomIn, btnZoomOut, btnRotateLeft, btnRotateRight.
     */
    public static final int frame_action_1 = R.id.btnDone;
    public static final int frame_action_2 = R.id.btnSave;
    public static final int frame_action_3 = R.id.btnPhoto;
    public static final int frame_action_4 = R.id.btnOpen;
    public static final int frame_action_5 = R.id.btnToggle;
    public static final int frame_action_6 = R.id.btnZoomIn;
    public static final int frame_action_7 = R.id.btnZoomOut;
    public static final int frame_action_8 = R.id.btnRotateLeft;
    public static final int frame_action_9 = R.id.btnRotateRight;
    public static final int frame_container = R.id.frame_container;
    public static final int frame_page_back = R.id.frame_page_back;
    public static final int frame_pager = R.id.frame_pager;
    /**
     * Same id as frame_action_1 and btnDone.
     */
    public static final int gallery_done = R.id.btnDone;
    public static final int gallery_folder_list = R.id.gallery_folder_list;
    public static final int gallery_photo_grid = R.id.gallery_photo_grid;
    public static final int gallery_toolbar = R.id.gallery_toolbar;
    /**
     * home_action_1 to home_action_4 are btnIgnored, btnMagazinePip, btnGallery and btnBackground.
     */
    public static final int home_action_1 = R.id.btnIgnored;
    public static final int home_action_2 = R.id.btnMagazinePip;
    public static final int home_action_3 = R.id.btnGallery;
    public static final int home_action_4 = R.id.btnBackground;
    public static final int home_background = R.id.home_background;
    public static final int iconCorner = R.drawable.icon_corner;
    public static final int iconDelete = R.drawable.icon_delete;
    public static final int iconRotate = R.drawable.icon_rotate;
    public static final int image = R.id.image;
    public static final int image_background = R.id.image_background;
    public static final int imgIcon = R.id.imgIcon;
    public static final int itemPhoto = R.id.itemPhoto;
    public static final int itemTitle = R.id.itemTitle;
    public static final int layout_error = R.id.layout_error;
    public static final int layout_preview = R.id.layout_preview;
    public static final int layout_sticker = R.id.layout_sticker;
    public static final int listStyles = R.id.listStyles;
    public static final int list_background = R.id.list_background;
    /**
     * list_view and styleList both alias listStyles.
     */
    public static final int list_view = R.id.listStyles;
    public static final int loadingView = R.id.loadingView;
    /**
     * Same id as btnBack.
     */
    public static final int magazine_close = R.id.btnBack;
    public static final int magazine_list = R.id.magazine_list;
    public static final int optionBarId = R.id.optionBarId;
    public static final int overlay_container = R.id.overlay_container;
    public static final int pagerId = R.id.pagerId;
    public static final int photoView = R.id.photoView;
    public static final int pipContainerId = R.id.pipContainerId;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_loading = R.id.progress_loading;
    public static final int reloadButton = R.id.reloadButton;
    public static final int secondImage = R.id.secondImage;
    /**
     * Same drawable as bgSelected.
     */
    public static final int selectedBackground = R.drawable.bg_selected;
    public static final int stickerContainerId = R.id.stickerContainerId;
    public static final int styleList = R.id.listStyles;
    public static final int thirdImage = R.id.thirdImage;
    public static final int thumbnailBarId = R.id.thumbnailBarId;
    /**
     * Alias of imgIcon.
     */
    public static final int thumbnailImageId = R.id.imgIcon;
    public static final int thumbnail_container = R.id.thumbnail_container;
    public static final int thumbnail_image = R.id.thumbnail_image;
    public static final int titleView = R.id.titleView;
    public static final int view_pager = R.id.view_pager;

    /**
     * Private, so the class only holds static ids and is never instantiated.
     */
    private IdRes() {
    }
}
