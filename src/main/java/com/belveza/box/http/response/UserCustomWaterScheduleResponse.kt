package com.belveza.box.http.response

import com.belveza.box.bean.Schedule

/**
 * The drink steps of the schedule created by POST /v3/plan/timetable/createWater.
 */
class UserCustomWaterScheduleResponse : BaseResponse<List<Schedule.Step>>()
