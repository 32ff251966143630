/*
 * A central table of constants shared across the app: string keys for SharedPreferences entries,
 * names of bundled .m4a audio files, a date pattern, and various int and float constants. Readers
 * such as HoursPickerDialog and ShopActivity look entries up by these keys, so a key string must
 * stay identical between the code that writes an entry and the code that reads it. All fields are
 * public static but not final, so any class can reassign them at run time, and every later reader
 * sees the new value.
 */
package com.elneria.quitsmoking;

public class PreferenceKeys
{
    public static String awakenOn = "Awaken_On";
    public static String adriftAudio = "adrift.m4a";
    public static String backgroundMusic = "Background_Music";
    public static String lettingGoAudio = "letting_go.m4a";
    public static String inductionMusic = "Induction_Music";
    public static String brookAudio = "brook.m4a";
    public static String inductionVal = "induction_val";
    public static String beachAudio = "beach.m4a";
    public static String hypnoticEnabled = "Hypnotic_Enabled";
    public static String rainAudio = "rain.m4a";
    /**
     * This key contains a space, unlike most keys here, and must be matched exactly, spaces and
     * case included.
     */
    public static String sessionCount = "Session Count";
    public static String hypnoticBoosterAudio = "hypnotic_booster.m4a";
    public static String backgroundDelay = "Background_Delay";
    /**
     * Holds the int picker value 1 to 8 that HoursPickerDialog reads; 0, the default it reads
     * with, means no choice is stored.
     */
    public static String backgroundDelayPicker = "Background_Delay_Picker";
    public static String backgroundDelayName = "Background_Delay_Name";
    public static String voiceLoop = "Voice_Loop";
    public static String repeatInduction = "Repeat_Induction";
    public static String voiceVolume = "Voice_volume";
    public static String backgroundVolume = "Background_volume";
    public static String hypnoticVolume = "Hypnotic_volume";
    public static String moreVersion = "moreversion";
    public static String showMoreSaleBadge = "showmoresalebadge";
    public static String showMoreNewBadge = "showmorenewbadge";
    public static String showShopNewBadge = "showshopnewbadge";
    /**
     * ShopActivity reads this as a boolean; when it is true, the shop loads the override URL
     * instead of the base or opt-in URL.
     */
    public static String shopUrlOverride = "shopurloverride";
    public static String lastShopVersion = "lastshopversion";
    public static String lastMoreVersion = "lastmoreversion";
    public static String moreShowReviewUrlIn = "more_show_review_url_in";
    /**
     * ShopActivity sets this flag when a page URL contains "nothanks=1", and sets optIn below when
     * a URL contains "formsubmit=1".
     */
    public static String noThanks = "nothanks";
    public static String optIn = "optin";
    public static String inappReviewEnable = "inapp_review_enable";
    public static String askInappReviewAfter = "ask_inapp_review_after";
    /**
     * The int and float constants placed between the keys are independent values; no code here
     * ties any of them to the key beside it.
     */
    public static int value84 = 84;
    public static String showSharingStarAfter = "showsharingstarafter";
    public static int value85 = 85;
    public static String showSharingStripEvery = "showsharingstripevery";
    public static int value185 = 185;
    public static String toShowShareStrip = "toshowsharestrip";
    public static int value851 = 851;
    public static String toShowShareSwitch = "toshowshareswitch";
    public static int value86 = 86;
    public static String shareStripEnabled = "sharestripenabled";
    public static int value87 = 87;
    public static String showColoredIcons = "showcoloredicons";
    public static int value88 = 88;
    public static String discountPopupEnable = "discountpopup_enable";
    public static int value89 = 89;
    public static String discountShowOn = "discount_show_on";
    public static int value90 = 90;
    public static String showInstructionLink = "showinstructionlink";
    public static int value91 = 91;
    public static String unlockShowOnStartup = "unlock_showonstartup";
    public static int value92 = 92;
    public static String toShowUnlockPopup = "toshowunlockpopup";
    public static int value444 = 444;
    public static String awakenAfterEnding = "awaken_after_ending";
    /**
     * Uses pattern letters for day, month and year: a two-digit day and month, then a four-digit
     * year, all separated by hyphens.
     */
    public static String dateFormat = "dd-MM-yyyy";
    public static String ratingPopupEnable = "rating_popup_enable";
    public static int value122 = 122;
    public static String ratingPopupShowOn = "rating_popup_show_on";
    public static float factor03 = 0.3f;
    public static String enjoyAppNo = "enjoyapp_no";
    public static float factor30 = 3.0f;
    public static String enableFb = "enable_fb";
    public static float factor20 = 2.0f;
    public static String enableTwitter = "enable_twitter";
    public static float factor120 = 12.0f;
    public static String enableWhatsapp = "enable_whatsapp";
    /**
     * Holds the same value as factor20 and factorW20 but is a separate field, so changing one
     * leaves the other two at 2.0f.
     */
    public static float factorS20 = 2.0f;
    public static String showShop = "show_shop";
    public static int value50 = 50;
    public static String instructionsAudio = "instructions.m4a";
    public static float factor10 = 1.0f;
    public static String inductionAAudio = "induction_a.m4a";
    public static float factor04 = 0.4f;
    public static String inductionBAudio = "induction_b.m4a";
    public static float factorW20 = 2.0f;
    public static String hypnoticSessionAudio = "hypnotic_session.m4a";
    public static String purchasedPro = "Purchased_Pro";
    public static String awakenAudio = "awaken.m4a";
    public static String applyInstructions = "Apply_Instructions";
    public static String pureEmbraceAudio = "pure_embrace.m4a";
    public static String instructionsOn = "Instructions_On";
    public static String floatingAudio = "floating.m4a";
}
