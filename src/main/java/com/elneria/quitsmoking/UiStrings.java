/*
 * Holds the user-visible labels, messages, URLs, product ids and share texts as public static
 * strings, along with a few int values and two helpers, so screens read text from one place.
 * ShopActivity, HoursPickerDialog and UnlockActivity read fields from here directly. The fields
 * are not final, so any class can replace a text at run time by assigning it, and every later read
 * sees the new value. Some strings carry HTML, a placeholder or unicode escapes, so they read
 * correctly only where the consumer handles that form.
 */
package com.elneria.quitsmoking;

import android.content.Context;
import android.util.Log;

public class UiStrings {
    public static String tensionReleaseTitle = "Tension Release";
    public static String floatingTitle = "Floating";
    public static String brookTitle = "Brook";
    public static String rainTitle = "Rain";
    public static String beachTitle = "Beach";
    public static String pureEmbraceTitle = "Pure Embrace";
    public static String adriftTitle = "Adrift";
    public static String lettingGoTitle = "Letting Go";
    public static String one = "1";
    public static String two = "2";
    public static String three = "3";
    /**
     * Both product ids start with the value of packageName followed by a suffix.
     */
    public static String iapProductId = "com.elneria.quitsmoking.iap";
    public static String dealProductId = "com.elneria.quitsmoking.deal";
    public static String noLabel = "No";
    public static String yesLabel = "Yes";
    public static String onLabel = "ON";
    public static String offLabel = "OFF";
    public static String noneLabel = "None";
    public static String moreLabel = "More";
    public static String settingsLabel = "Settings";
    public static String instructionsLabel = "Instructions";
    public static String shopLabel = "Shop";
    public static String sureLabel = "Sure";
    public static String cancelLabel = "Cancel";
    public static String okLabel = "OK";
    public static String rateNowLabel = "Yes, Rate It Now!";
    public static String maybeLaterLabel = "Maybe Later";
    public static String enabledLabel = "ENABLED";
    public static String disabledLabel = "DISABLED";
    /**
     * Ends with a single ellipsis character, written as a unicode escape, not three dots.
     */
    public static String hoursLabel = "Hours\u2026";
    public static String rewindLabel = "Rewind to Beginning";

    /**
     * unitValue and oneValue are 1; zeroValue and defaultValue have no initializer, so Java starts
     * them at 0.
     */
    public static int unitValue = 1;
    public static int zeroValue;
    /**
     * UnlockActivity hides its unlock text and shows the alternate text only when this is 0 and
     * discount mode is off. At its current value of 1, the default text stays.
     */
    public static int oneValue = 1;
    public static int defaultValue;

    /**
     * Also used as the log tag in logWarning and as the dialog title in UnlockActivity, so
     * renaming it changes both.
     */
    public static String appName = "Quit Smoking";
    public static String categoryName = "general";
    public static String enjoyingAppPrompt = "Enjoying this app?";
    /**
     * Contains <br /> tags, so it reads correctly only when rendered as HTML; as plain text the
     * tags show literally.
     */
    public static String sorryMessage = "We\u2019re sorry to hear that.<br /><br />We\u2019ll try to do better in the future.";
    public static String ratingPrompt = "How about rating it?";
    public static String lowVolumeWarning = "Low System Volume Detected";
    public static String volumeHintText = "Increase the volume using the button on the side of your device.";
    public static String privacyUrl = "https://calmmindstudio.example/privacy";
    public static String termsUrl = "https://calmmindstudio.example/terms/";
    public static String supportUrl = "https://support.calmmindstudio.example";
    /**
     * Uses the market: scheme rather than https, so opening it needs an app registered for that
     * scheme.
     */
    public static String marketSearchUrl = "market://search?q=pub:\"Calm+Mind+Studio\"";
    /**
     * ShopActivity loads this instead of shopBaseUrl when AppUtils.shouldShowOptIn returns true,
     * unless the override flag or the offline state takes precedence.
     */
    public static String optInUrl = "https://calmmindstudio.example/shop-optin/gp/index-general.html";
    public static String reviewUrl = "https://calmmindstudio.example/moregp2/review.html";
    /**
     * Same value as shopUrl but a separate field. ShopActivity loads this one by default and loads
     * shopUrl only when the override flag is set, so the two can point at different pages.
     */
    public static String shopBaseUrl = "https://shop.calmmindstudio.example";
    public static String shopUrl = "https://shop.calmmindstudio.example";
    public static String moreAppsUrl = "https://calmmindstudio.example/moregp2/quitsmoking.html";
    public static String appPageUrl = "https://calmmindstudio.example/app/quit-smoking/";
    public static String moreAppsLabel = "More Hypnosis Apps";
    public static String inductionLabel = "Induction";
    public static String instructionsRedirectUrl = "https://calmmindstudio.example/redirect-instructions";
    public static String backgroundLabel = "Background";
    public static String boosterRedirectUrl = "https://calmmindstudio.example/redirect-booster";
    public static String feedbackRedirectUrl = "https://calmmindstudio.example/redirect-feedback";
    public static String delayEndingLabel = "Delay Ending";
    public static String awakenAtEndLabel = "Awaken at End";
    public static String playCountLabel = "Play Count";
    public static String interactLabel = "Interact";
    public static String audioInstructionsLabel = "Audio Instructions";
    public static String hypnoticBoosterLabel = "Hypnotic Booster";
    public static String repeatInductionLabel = "Repeat Induction";
    /**
     * ShopActivity builds its offline asset name from this; for example, "EN" gives
     * default_EN.html, so the case must match the asset file name.
     */
    public static String languageCode = "EN";
    public static String shareWithFriendsLabel = "Share with Your Friends";
    public static String shareOnFacebookLabel = "Share on Facebook";
    public static String shareOnFacebookTitle = "Share on Facebook";
    public static String shareOnTwitterLabel = "Share on Twitter";
    public static String shareOnTwitterTitle = "Share on Twitter";
    public static String shareOnWhatsappLabel = "Share on WhatsApp";
    public static String shareOnWhatsappTitle = "Share on WhatsApp";
    public static String shareViaEmailLabel = "Share via Email";
    public static String shareViaEmailTitle = "Share via Email";
    public static String shareViaEmailSubtitle = "Share via Email";
    public static String shareTextGeneric = "Check out this great hypnosis app!";
    /**
     * shareTextWithUrl, shareTextHtml and shareTextShort all carry the same link, and the HTML
     * form wraps it in an anchor, so all three must be edited together when the link changes.
     */
    public static String shareTextWithUrl
        = "I'm quitting smoking thanks to a great hypnosis app from Calm Mind Studio! Check it out! https://cms.example/3uWF";
    public static String shareTextHtml
        = "I'm quitting smoking thanks to a great hypnosis app from Calm Mind Studio! Check it out! " +
        "<a href =https://cms.example/3uWF > https://cms.example/3uWF </a>";

    public static String shareTextShort = "I'm quitting smoking thanks to an app from @CalmMindStudio! Check it out! https://cms.example/3uWF";
    public static String sendFeedbackLabel = "Send Feedback";
    public static String instructionsForUseLabel = "Instructions for Use";
    public static String termsLabel = "Terms & Conditions";
    public static String supportFaqsLabel = "Support & FAQs";
    public static String feedbackPromptLabel = "We Want to Hear from You";
    public static String likeUsOnFacebookLabel = "Like Us on Facebook";
    public static String followUsOnTwitterLabel = "Follow Us on Twitter";
    public static String restoreInAppPurchaseLabel = "Restore In-App Purchase";
    public static String lifetimeAccessLabel = "Lifetime Access";
    /**
     * "%@" is a placeholder that UnlockActivity.showPrice replaces by plain string replacement,
     * not String.format. A price of "$4.99" therefore yields "Lifetime Access for $4.99", and any
     * other format specifier would be left as written.
     */
    public static String lifetimeAccessFormat = "Lifetime Access for %@";
    public static String justForYouLabel = "Just for You";
    public static String inductionHint
        = "The induction is the relaxing portion at the beginning designed to help you enter a hypnotic trance.";
    public static String hypnoticBoosterDescription
        = "A powerful feature that adjusts your brainwave frequency to make you more receptive to hypnosis \u2014 achieve your goals even faster!";
    /**
     * The banner strings are written in capitals in the text itself, so they show capitalised
     * regardless of how the view styles its text.
     */
    public static String hypnoticBoosterBanner
        = "HYPNOTIC BOOSTER";
    public static String headphonesRequiredTitle = "Headphones Required";
    public static String headphonesMessage
        = "To obtain the benefits of the Hypnotic Booster, you must listen with headphones.";
    public static String backgroundBanner
        = "BACKGROUND";
    public static String relaxingColorLabel = "Relaxing Color";
    /**
     * &nbsp; keeps the two words on one line. It only works where the text is rendered as HTML.
     */
    public static String learnMoreLabel = "Learn&nbsp;more...";
    public static String previewWarning
        = "Previewing a background sound during playback requires starting over.";
    public static String settingChangeWarning
        = "Changing this setting during playback requires starting over.";
    public static String loopSettingWarning = "In order to use the Loop setting, the "
        + "Awaken at End and Delay Ending settings will be disabled.";
    public static String advancedFeaturesMessage = "The advanced features are now available!";
    public static String notPurchasedMessage = "Oops, you have not purchased this item in the past.";
    public static String audioInstructionsWarning = "Changing the Audio Instructions setting during playback requires starting over.";
    public static String voiceLoopBanner = "VOICE IS SET TO LOOP";
    public static String voiceBanner = "VOICE";
    public static String delayEndingBanner = "WHEN DELAY ENDING IS ENABLED\u2026";
    public static String genericErrorMessage = "Some error occurred. Please try again later.";
    public static String awakenAtEndHint
        = "When enabled, a brief audio will play instructing you to awaken out of the hypnotic trance. Disable when you wish to transition directly into sleep, such as at bedtime.";
    public static String awakenAfterDelayHint
        = "The Awaken at End audio will play after any Delay Ending background audio.";
    public static String awakenBeforeDelayHint
        = "The Awaken at End audio will play before any Delay Ending background audio.";
    public static String delayEndingHint
        = "Continue playing background sounds for the specified amount of time after the voice audio ends.";
    public static String repeatInductionWarning = "Changing the Repeat Induction setting during playback requires starting over.";
    public static String inductionWarning = "Changing the Induction setting during playback requires starting over.";
    public static String awakenAtEndWarning = "Changing the Awaken at End setting during playback requires starting over.";
    public static String delayEndingWarning = "Changing the Delay Ending setting during playback requires starting over.";
    public static String awakenAtEndLoopWarning = "In order to enable Awaken at End, the Loop setting will be disabled.";
    public static String delayEndingLoopWarning = "In order to enable the Delay Ending feature, the Loop setting will be disabled.";
    public static String playCountWarning = "Changing the Play Count setting during playback requires starting over.";
    public static String audioStateLabel = "Audio state";
    public static String awakenAfterDelayLabel = "Awaken after Delay Ending";
    public static String awakenBeforeDelayLabel = "Awaken before Delay Ending";
    public static String sharingPromptLabel = "Sharing Prompt";
    public static String sharingPromptHint = "Receive prompts to share your success with your friends.";

    public static String loopLabel = "Loop";
    public static String packageName = "com.elneria.quitsmoking";
    /**
     * Eight labels in ascending order, which HoursPickerDialog uses as display values for picker
     * values 1 to 8. Their order and count must stay in step with the picker's range.
     */
    public static String oneHour = "1 hour";
    public static String twoHours = "2 hours";
    public static String threeHours = "3 hours";
    public static String fourHours = "4 hours";
    public static String fiveHours = "5 hours";
    public static String sixHours = "6 hours";
    public static String sevenHours = "7 hours";
    public static String eightHours = "8 hours";
    public static String fiveMinutes = "5 minutes";
    public static String tenMinutes = "10 minutes";
    public static String twentyMinutes = "20 minutes";
    public static String thirtyMinutes = "30 minutes";
    /**
     * The message and button texts for UnlockActivity's decline confirmation: accepting keeps the
     * screen open, and declining closes it.
     */
    public static String unlockDeclineConfirm = "Are you sure you don't want this one-time offer?";
    public static String acceptOfferLabel = "I do want the offer!";
    public static String declineOfferLabel = "I don't want to save";

    // Logs a warning tagged with the app name.
    public static void logWarning(String message) {
        Log.w(appName, message);
    }

    // Converts density-independent pixels to pixels.
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
