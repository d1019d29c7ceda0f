package com.peltelin.driver.order_serving.serving.component.serial

/**
 * The serial (next) order prompt of the serving page.
 */
class SerialOrderComponent {

    /** Shows or hides the prompt's container on the serving page. */
    interface VisibleController {
        fun show()
        fun hide()
    }
}
