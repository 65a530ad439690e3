/*
 * Holds one body-composition reading, with an Int standard value for each Float metric. Lowercase
 * aliases expose the same values under camel-case names for Kotlin and Java callers.
 */
package com.belveza.box.bean

data class Parameter (
    val BMI: Float = 0f,//BMI
    val BMIStandard: Int = 0,//BMI标准
    val BMR: Float = 0f,//基础代谢
    val BMRStandard: Int = 0,//基础代谢标准
    val BodyAge: Float = 0f,//身体年龄
    val BodyAgeStandard: Int = 0,//身体年龄标准
    val Bone: Float = 0f,//骨量
    val BoneStandard: Int = 0,//骨量标准
    val FatRate: Float = 0f,//脂肪率
    val FatRateStandard: Int = 0,//脂肪率标准
    val Muscle: Float = 0f,//肌肉
    val MuscleStandard: Int = 0,//肌肉标准
    val VFAL: Float = 0f,//内脏脂肪
    val VFALStandard: Int = 0,//内脏脂肪标准
    val WaterRate: Float = 0f,//水分
    val WaterRateStandard: Int = 0//水分标准
) {
    // The names the Kotlin screens read (Java reads the getters of the fields above).
    @get:JvmName("waterRate") val waterRate get() = WaterRate
    @get:JvmName("waterRateStandard") val waterRateStandard get() = WaterRateStandard
    @get:JvmName("fatRate") val fatRate get() = FatRate
    @get:JvmName("fatRateStandard") val fatRateStandard get() = FatRateStandard
    @get:JvmName("muscle") val muscle get() = Muscle
    @get:JvmName("muscleStandard") val muscleStandard get() = MuscleStandard
    @get:JvmName("bone") val bone get() = Bone
    @get:JvmName("boneStandard") val boneStandard get() = BoneStandard
    @get:JvmName("bodyAge") val bodyAge get() = BodyAge
    @get:JvmName("bodyAgeStandard") val bodyAgeStandard get() = BodyAgeStandard
    @get:JvmName("bmr") val bmr get() = BMR
    @get:JvmName("bmrStandard") val bmrStandard get() = BMRStandard
    @get:JvmName("vfal") val vfal get() = VFAL
    @get:JvmName("vfalStandard") val vfalStandard get() = VFALStandard
    /**
     * The bmi and bmr aliases, like every alias here, return their uppercase field unchanged, with
     * no unit conversion or rounding.
     */
    @get:JvmName("bmi") val bmi get() = BMI
    @get:JvmName("bmiStandard") val bmiStandard get() = BMIStandard
}
