package com.didi.payment.sign.server.bean;

import java.io.Serializable;

/** The auto-pay info shown on the sign page. */
public class AutoPayInfo implements Serializable {
}
