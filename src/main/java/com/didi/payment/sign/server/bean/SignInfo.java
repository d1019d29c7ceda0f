package com.didi.payment.sign.server.bean;

import java.io.Serializable;

/** A channel's password-free payment info shown on the sign page. */
public class SignInfo implements Serializable {
}
