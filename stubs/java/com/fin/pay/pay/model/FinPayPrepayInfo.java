/* Stand-in for the finance pay SDK (payment): the prepay info its cashier hands back; no payment is prepared here. */
package com.fin.pay.pay.model;

public class FinPayPrepayInfo {
}
