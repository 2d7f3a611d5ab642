/*
 * Static classifiers that turn a measured value into a small integer grade by comparing it with
 * fixed cut-offs. Several of them choose their cut-off table from the current user's sex, age or
 * height, which they read from AppConfig.user on each call. Sex 1 takes the first table and any
 * other value the second. A grade of 0 marks a value or age that none of the checked ranges
 * covers.
 */
package com.ralvalix.health;

import com.ralvalix.config.AppConfig;

public final class HealthIndexClassifier {

    /**
     * 体块分类
     * 按年龄标准体块
     */
    public final static int classifyBodyMassByAge(float bodyMassByAge) {
        // Sex and age are read on every call, so the result follows whichever user AppConfig.user
        // holds at that moment.
        int sex = AppConfig.user.getSex();
        int age = AppConfig.user.getAge();
        if (sex == 1) {
            if (age <= 29) {
                // Below the cut-off gives 1, equal gives 2 and above gives 3. A NaN input fails
                // all three comparisons and gives 0.
                return bodyMassByAge < 24.0 ? 1 : bodyMassByAge == 24.0 ? 2 : bodyMassByAge > 24.0 ? 3 : 0;
            } else if (age <= 49 && age >= 30) {
                return bodyMassByAge < 22.3 ? 1 : bodyMassByAge == 22.3 ? 2 : bodyMassByAge > 22.3 ? 3 : 0;
            } else if (age <= 69 && age >= 50) {
                return bodyMassByAge < 21.5 ? 1 : bodyMassByAge == 21.5 ? 2 : bodyMassByAge > 21.5 ? 3 : 0;
            } else if (age > 69) {
                // Ages over 69 use the same 21.5 cut-off as the 50 to 69 band.
                return bodyMassByAge < 21.5 ? 1 : bodyMassByAge == 21.5 ? 2 : bodyMassByAge > 21.5 ? 3 : 0;
            }
        } else {
            // Any sex value other than 1 uses this table, whose cut-off in each age band is lower
            // than in the first table.
            if (age <= 29) {
                return bodyMassByAge < 23.6 ? 1 : bodyMassByAge == 23.6 ? 2 : bodyMassByAge > 23.6 ? 3 : 0;
            } else if (age <= 49 && age >= 30) {
                return bodyMassByAge < 21.7 ? 1 : bodyMassByAge == 21.7 ? 2 : bodyMassByAge > 21.7 ? 3 : 0;
            } else if (age <= 69 && age >= 50) {
                return bodyMassByAge < 20.7 ? 1 : bodyMassByAge == 20.7 ? 2 : bodyMassByAge > 20.7 ? 3 : 0;
            } else if (age > 69) {
                return bodyMassByAge < 20.7 ? 1 : bodyMassByAge == 20.7 ? 2 : bodyMassByAge > 20.7 ? 3 : 0;
            }
        }
        return 0;
    }

    /**
     * BMI分类
     */
    public final static int classifyBmiCategory(float bmiCategory) {
        if (bmiCategory < 18.5)
            return 1;
        // Exactly 24 passes this test first and returns 2, so grade 3 starts just above 24.
        // classifyBmi instead puts 24 in grade 3.
        if (bmiCategory >= 18.5 && bmiCategory <= 24)
            return 2;
        if (bmiCategory >= 24 && bmiCategory < 28)
            return 3;
        if (bmiCategory >= 28)
            return 4;
        // Only NaN reaches this line, because the tests above cover every other float.
        return 0;
    }

    /**
     * BMI
     */
    public final static int classifyBmi(float bmi) {
//		bmi :实际bmi
//		标准bmi 18.5~24.0之间
        return bmi < 18.5 ? 1 : (bmi >= 18.5 && bmi < 24.0) ? 2 : (bmi >= 24.0 && bmi < 28.0) ? 3 : bmi >= 28.0 ? 4 : 0;
    }

    /**
     * 脂肪百分比评估
     */
    public final static int classifyFatPercent(float fatPercent, int height) {
//		height ：身高
//		fatPercent ：脂肪百分比
        int sex = AppConfig.user.getSex();
        if (sex == 1)// 男
        {
            // Height bands are tested as under 160, over 170, then 160 to 170 inclusive. A height
            // of 165 reaches the third branch and uses the 44.0 to 52.4 range.
            if (height < 160) {
                // Grade 2 is the closed range 38.5 to 46.5, so 46.5 grades 2 and 46.6 grades 3.
                return fatPercent < 38.5 ? 1 : (fatPercent >= 38.5 && fatPercent <= 46.5) ? 2 : fatPercent > 46.5 ? 3 : 0;
            } else if (height > 170) {
                return fatPercent < 49.4 ? 1 : (fatPercent >= 49.4 && fatPercent <= 59.4) ? 2 : fatPercent > 59.4 ? 3 : 0;
            } else if (height <= 170 && height >= 160) {
                return fatPercent < 44.0 ? 1 : (fatPercent >= 44.0 && fatPercent <= 52.4) ? 2 : fatPercent > 52.4 ? 3 : 0;
            }
        }// 女
        else {
            // The second table splits its height bands at 150 and 160 instead of 160 and 170.
            if (height < 150) {
                return fatPercent < 29.1 ? 1 : (fatPercent >= 29.1 && fatPercent <= 34.7) ? 2 : fatPercent > 34.7 ? 3 : 0;
            } else if (height > 160) {
                return fatPercent < 36.5 ? 1 : (fatPercent >= 36.5 && fatPercent <= 42.5) ? 2 : fatPercent > 42.5 ? 3 : 0;
            } else if (height <= 160 && height >= 150) {
                return fatPercent < 32.9 ? 1 : (fatPercent >= 32.9 && fatPercent <= 37.5) ? 2 : fatPercent > 37.5 ? 3 : 0;
            }
        }
        return 0;
    }

    /**
     * 脂肋比值
     */
    public final static int classifyLipidRatio(float ratio, float rib) {
        int sex = AppConfig.user.getSex();
        if (sex == 1)// 男
        {
            // rib bands are tested as under 60, over 75, then 60 to 75 inclusive. Each band
            // compares the ratio with one cut-off: below gives 1, equal gives 2, above gives 3.
            if (rib < 60) {
                return ratio < 2.5 ? 1 : (ratio == 2.5) ? 2 : (ratio > 2.5) ? 3 : 0;
            } else if (rib > 75) {
                return ratio < 3.2 ? 1 : (ratio == 3.2) ? 2 : (ratio > 3.2) ? 3 : 0;
            } else if (rib <= 75 && rib >= 60) {
                return ratio < 2.9 ? 1 : (ratio == 2.9) ? 2 : (ratio > 2.9) ? 3 : 0;
            }
        }// 女
        else {
            // The second table splits rib at 45 and 60.
            if (rib < 45) {
                return ratio < 1.8 ? 1 : (ratio == 1.8) ? 2 : (ratio > 1.8) ? 3 : 0;
            } else if (rib > 60) {
                return ratio < 2.5 ? 1 : (ratio == 2.5) ? 2 : (ratio > 2.5) ? 3 : 0;
            } else if (rib <= 60 && rib >= 45) {
                return ratio < 2.2 ? 1 : (ratio == 2.2) ? 2 : (ratio > 2.2) ? 3 : 0;
            }
        }
        // Reached when rib is NaN, because no band test holds for it.
        return 0;
    }

    /**
     * 日常活动
     */
    public final static int classifyDailyActivity(int dailyActivity) {
        // Zero or less gives 1, 1 to 9 gives 2, 10 to 14 gives 3 and above 14 gives 4. For
        // example, 12 passes the outer test and lands in grade 3.
        return dailyActivity > 0 ? (dailyActivity > 0 && dailyActivity <= 9) ? 2
                : (dailyActivity >= 10 && dailyActivity <= 14) ? 3
                : (dailyActivity > 14) ? 4 : 0
                : 1;
    }

    /**
     * 血压
     *
     * @param sbp 收缩压
     * @param dbp 舒张压
     */
    public final static int classifyBloodPressure(int sbp, int dbp) {
        // A reading below its floor (systolic under 80 or diastolic under 60) returns 0 before any
        // grading.
        if (sbp < 80 || dbp < 60)
            return 0;
        // Grades 1 to 4 need both readings in the same band. Pairs whose readings sit in different
        // bands fall through to the systolic-only grading at the end.
        if (((sbp >= 80 && sbp <= 119) && (dbp >= 60 && dbp <= 79))) {
            return 1;
        }
        if ((sbp >= 120 && sbp <= 139 && (dbp >= 80 && dbp <= 89))) {
            return 2;
        }
        if ((sbp >= 140 && sbp <= 159) && (dbp >= 90 && dbp <= 99)) {
            return 3;
        }
        if ((sbp >= 160 && sbp <= 180) && (dbp >= 100 && dbp <= 109)) {
            return 4;
        }
        // Systolic above 180 or diastolic above 110 gives 5, whatever the other reading is.
        if (sbp > 180 || dbp > 110) {
            return 5;
        }
        // Grades by systolic alone. For 130/95, no paired band matches and 130 lies in 120 to 139,
        // so the result is 2. For 100/85, systolic is within 80 to 119 and the result is 1.
        return (((sbp < 80 || sbp > 119)) ? (sbp >= 120 && sbp <= 139) ? 2 : (sbp >= 140 && sbp <= 159)
                ? 3 : (sbp >= 160 && sbp <= 180) ? 4 : 0 : 1);
    }

    /**
     * 心功能指数
     */
    public final static int classifyHeartFunction(float hrr) {
        int sex = AppConfig.user.getSex();
        if (sex == 1)// 男
        {
            // Grade 2 is 55 to 65 inclusive; below gives 1 and above gives 3. The second table
            // uses 45 to 60.
            return hrr < 55 ? 1 : (hrr >= 55 && hrr <= 65) ? 2 : hrr > 65 ? 3 : 0;
        } else// 女
        {
            return hrr < 45 ? 1 : (hrr >= 45 && hrr <= 60) ? 2 : hrr > 60 ? 3 : 0;
        }
    }

    /**
     * 胆固醇的分类
     */
    public final static int classifyCholesterol(float cholesterol) {
        int sex = AppConfig.user.getSex();
        int age = AppConfig.user.getAge();
        if (sex == 1)// 男
        {
            // Age bands are 18 to 39, 40 to 59, and 60 and over.
            if (age <= 39 && age >= 18) {
                // Grades use whole-number ranges. A value in a gap between them, such as 10.5, or
                // outside 5 to 45 gives 0.
                return (cholesterol >= 5 && cholesterol <= 10) ? 1 : (cholesterol >= 11 && cholesterol <= 16) ? 2
                        : (cholesterol >= 17 && cholesterol <= 21) ? 3 : (cholesterol >= 22 && cholesterol <= 26) ? 4
                        : (cholesterol >= 27 && cholesterol <= 45) ? 5 : 0;
            } else if (age <= 59 && age >= 40)
            {
                return (cholesterol >= 5 && cholesterol <= 11) ? 1 : (cholesterol >= 12 && cholesterol <= 17) ? 2
                        : (cholesterol >= 18 && cholesterol <= 22) ? 3 : (cholesterol >= 23 && cholesterol <= 27) ? 4
                        : (cholesterol >= 28 && cholesterol <= 45) ? 5 : 0;
            } else if (age >= 60) {
                return (cholesterol >= 5 && cholesterol <= 13) ? 1 : (cholesterol >= 14 && cholesterol <= 19) ? 2
                        : (cholesterol >= 20 && cholesterol <= 24) ? 3 : (cholesterol >= 25 && cholesterol <= 29) ? 4
                        : (cholesterol >= 30 && cholesterol <= 45) ? 5 : 0;
            }
        } else {
            if (age <= 39 && age >= 18)
            {
                // A value of 20 passes the grade 1 test first, so grade 2 here only takes values
                // above 20 up to 27.
                return (cholesterol >= 5 && cholesterol <= 20) ? 1 : (cholesterol >= 20 && cholesterol <= 27) ? 2
                        : (cholesterol >= 28 && cholesterol <= 34) ? 3 : (cholesterol >= 35 && cholesterol <= 39) ? 4
                        : (cholesterol >= 40 && cholesterol <= 45) ? 5 : 0;
            } else if (age <= 59 && age >= 40)
            {
                return (cholesterol >= 5 && cholesterol <= 21) ? 1 : (cholesterol >= 22 && cholesterol <= 28) ? 2
                        : (cholesterol >= 29 && cholesterol <= 35) ? 3 : (cholesterol >= 36 && cholesterol <= 40) ? 4
                        : (cholesterol >= 41 && cholesterol <= 45) ? 5 : 0;
            } else if (age >= 60) {
                return (cholesterol >= 5 && cholesterol <= 22) ? 1 : (cholesterol >= 23 && cholesterol <= 29) ? 2
                        : (cholesterol >= 30 && cholesterol <= 36) ? 3 : (cholesterol >= 37 && cholesterol <= 41)
                        ? 4 : (cholesterol >= 42 && cholesterol <= 45) ? 5 : 0;
            }
        }
        // Reached for ages under 18 in either table.
        return 0;
    }

}
