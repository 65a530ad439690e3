/*
 * Type aliases only, giving the step add and remove listener types second names.
 */
package app.remind.detail

/** A step's time and voice icons, as RemindStepAdapter names their listeners (child positions 1 and 0). */
typealias TimeClickListener = StepAddListener
typealias VoiceClickListener = StepRemoveListener
