package app.home.fragment.observer

import com.belveza.box.bean.MQTTMessage
import com.google.gson.reflect.TypeToken

/**
 * 用于解析 json
 *
 */
class TeaMessageType : TypeToken<MQTTMessage.TeaMessage?>()
