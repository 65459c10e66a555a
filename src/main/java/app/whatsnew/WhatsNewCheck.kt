package app.whatsnew

import v8.p_2

interface WhatsNewCheck {
    /**
     * True while there is something new to show; implemented by HasUnseenWhatsNew.
     */
    operator fun invoke(): p_2<Boolean>
}
