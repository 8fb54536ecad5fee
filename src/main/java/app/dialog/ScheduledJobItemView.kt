/*
 * Declares the views a scheduled job row exposes: the time and time left, two pickup lines, the
 * drop-off count, and a drop-off container with two lines, plus the accept button and a progress
 * view.
 */
package app.dialog

import app.cards.CardStyleHolder
import widgets.ButtonView
import widgets.ContainerView
import widgets.TextView2

/**
 * A job row of the scheduled jobs list (its holder): the row's parts.
 */
interface ScheduledJobItemView {
    val time: CardStyleHolder
    val timeLeft: TextView2
    val pickupLine1: TextView2
    val pickupLine2: TextView2
    val dropOffsCount: TextView2
    val dropOffContainer: ContainerView
    val dropOffLine1: TextView2
    val dropOffLine2: TextView2
    val acceptButton: ButtonView
    val progressView: ContainerView
}
