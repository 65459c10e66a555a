package eap.presentation

/**
 * What the EAP screen shows above its sections: the service name, the prompt to call and the phone
 * number to call.
 */
data class EapDetails(
    val title: String,
    val prompt: String,
    val phoneNumber: String,
)
