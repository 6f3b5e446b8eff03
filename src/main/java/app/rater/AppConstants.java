/*
 * Holds the app's shared static values: web addresses for a posts feed and for job-listing
 * sections, category numbers 0 to 9, and a loader id.
 */
package app.rater;

public abstract class AppConstants {

    public static String SITE_URL;
    /**
     * Its query string asks the WordPress REST posts endpoint for a single post per request.
     */
    public static String POSTS_API_URL;

    static {
        SITE_URL = "https://www.portal.example/";
        POSTS_API_URL = "https://www.portal.example/wp-json/wp/v2/posts?per_page=1";
    }

    /**
     * These fields aren't final, so any code can reassign them at runtime.
     */
    public static int NONE = 0;
    public static int CATEGORY_1 = 1;
    public static int CATEGORY_2 = 2;
    public static int CATEGORY_3 = 3;
    public static int CATEGORY_4 = 4;
    public static int CATEGORY_5 = 5;
    public static int CATEGORY_6 = 6;
    public static int CATEGORY_7 = 7;
    public static int CATEGORY_8 = 8;
    public static int CATEGORY_9 = 9;
    /**
     * The value 8 is set apart from the category numbers, even though CATEGORY_8 holds the same
     * value.
     */
    public static int LOADER_ID = 8;


    public static String ROJGAR_RESULT_URL;
    public static String VERIFICATIONS_URL;
    public static String UPCOMINGS_URL;
    public static String RECRUITMENTS_URL;
    public static String ADMIT_CARD_URL;
    public static String LATEST_RESULT_URL;
    public static String ADMISSION_URL;
    public static String SYLLABUS_URL;
    public static String ANSWER_KEY_URL;

    static {
        // Static blocks and field initializers run once, in textual order, when the class is first
        // used.
        ROJGAR_RESULT_URL = "https://www.rojgarresult.com";
        // Each section address is joined to ROJGAR_RESULT_URL at that moment. Reassigning the base
        // later does not change them.
        VERIFICATIONS_URL = ROJGAR_RESULT_URL+"/verifications/";
        UPCOMINGS_URL = ROJGAR_RESULT_URL+"/upcomings/";
        RECRUITMENTS_URL = ROJGAR_RESULT_URL+"/recruitments/";
        ADMIT_CARD_URL = ROJGAR_RESULT_URL+"/admit-card/";
        LATEST_RESULT_URL = ROJGAR_RESULT_URL+"/latest-result/";
        ADMISSION_URL = ROJGAR_RESULT_URL+"/admission-rojgarresult/";
        SYLLABUS_URL = ROJGAR_RESULT_URL+"/syllabus-new/";
        ANSWER_KEY_URL = ROJGAR_RESULT_URL+"/answer-key/";
    }

    public static String SSC_ALL_URL;
    public static String UPSC_ALL_URL;
    public static String IBPS_ALL_URL;
    public static String RAILWAY_ALL_URL;
    public static String UPSSC_URL;
    public static String AIR_FORCE_URL;
    public static String POLICE_ALL_URL;

    static {
        // These addresses are complete literals and don't depend on any other field.
        SSC_ALL_URL = "https://www.sarkariresult.com/sscall/";
        UPSC_ALL_URL = "https://www.sarkariresult.com/upscall/";
        IBPS_ALL_URL = "https://www.sarkariresult.com/ibpsall/";
        RAILWAY_ALL_URL = "https://www.sarkariresult.com/railwayall/";
        UPSSC_URL = "https://www.sarkariresult.com/upsssc/";
        AIR_FORCE_URL = "https://www.sarkariresult.com/indian-air-force/";
        POLICE_ALL_URL = "https://www.sarkariresult.com/policeall/";
    }
}
