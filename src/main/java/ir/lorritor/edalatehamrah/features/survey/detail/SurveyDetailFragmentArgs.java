/*
 * Holds the survey detail screen's three navigation arguments (a survey key, a survey type and a
 * notification flag) as an immutable value, and rebuilds them from an Android Bundle. fromBundle
 * hands the bundle to the shared factory instance, which reads each key when it is present and
 * otherwise uses a default. equals, hashCode and toString all use the three fields, so two
 * instances read from bundles with the same values compare equal.
 */
package ir.lorritor.edalatehamrah.features.survey.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class SurveyDetailFragmentArgs implements NavArgs {
    public static final ArgsFactory factory = new ArgsFactory();
    private final String surveyKey;
    private final String surveyType;
    private final boolean isNotif;

    public SurveyDetailFragmentArgs(String surveyKey, String surveyType, boolean isNotif) {
        this.surveyKey = surveyKey;
        this.surveyType = surveyType;
        this.isNotif = isNotif;
    }

    /**
     * Uses the same defaults that create applies to missing keys: each string default is its own
     * key name, and the flag is false.
     */
    public SurveyDetailFragmentArgs() {
        this("surveyKey", "surveyType", false);
    }

    public final String getSurveyKey() {
        return surveyKey;
    }

    public final String getSurveyType() {
        return surveyType;
    }

    public static final SurveyDetailFragmentArgs fromBundle(Bundle bundle) {
        return factory.create(bundle);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SurveyDetailFragmentArgs) {
            SurveyDetailFragmentArgs that = (SurveyDetailFragmentArgs) object;
            return Objects.equals(surveyKey, that.surveyKey)
                    && Objects.equals(surveyType, that.surveyType)
                    && isNotif == that.isNotif;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is added to the running result, which is then multiplied by 31. For example,
        // with both strings null and isNotif true, the result goes 0*31=0, then (0+0)*31=0, then
        // 0+1=1.
        int result = (surveyKey != null ? surveyKey.hashCode() : 0) * 31;
        result = (result + (surveyType != null ? surveyType.hashCode() : 0)) * 31;
        return result + (isNotif ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SurveyDetailFragmentArgs(surveyKey=" + surveyKey + ", surveyType=" + surveyType + ", isNotif=" + isNotif + ")";
    }

    public static final class ArgsFactory {
        private ArgsFactory() {
        }

        public final SurveyDetailFragmentArgs create(Bundle bundle) {
            // Sets the loader that the bundle uses when it unparcels its values, before any value
            // is read.
            bundle.setClassLoader(SurveyDetailFragmentArgs.class.getClassLoader());

            // Missing keys fall back to their defaults; present keys must not be null
            String surveyKey = "surveyKey";
            if (bundle.containsKey("surveyKey")) {
                surveyKey = bundle.getString("surveyKey");
                if (surveyKey == null) {
                    throw new IllegalArgumentException("Argument \"surveyKey\" is marked as non-null but was passed a null value.");
                }
            }
            String surveyType = "surveyType";
            if (bundle.containsKey("surveyType")) {
                surveyType = bundle.getString("surveyType");
                if (surveyType == null) {
                    throw new IllegalArgumentException("Argument \"surveyType\" is marked as non-null but was passed a null value.");
                }
            }
            // An absent flag reads as false, so the no-argument constructor and an empty bundle
            // give equal instances.
            boolean isNotif = bundle.containsKey("isNotif") ? bundle.getBoolean("isNotif") : false;
            return new SurveyDetailFragmentArgs(surveyKey, surveyType, isNotif);
        }
    }
}
