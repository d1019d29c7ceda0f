/*
 * Holds a mutable set of order filter criteria (status, category, priority, type and an int flag)
 * with chainable setters. Instances come only from create(), which starts from the same defaults
 * that reset() restores.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderFilterImpl implements OrderFilter {

    /**
     * SOURCE retention means the compiler discards this annotation, so it only marks int values in
     * source and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderFilterFlag {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;

    }

    public Integer status = OrderFilter.FLAG_ACTIVE;
    public Integer category;
    public Integer priority;
    public Integer type;
    public int flag = 0;

    /**
     * Private, so instances come only from create().
     */
    private OrderFilterImpl() {

    }

    public static OrderFilter create() {
        return new OrderFilterImpl().reset();
    }

    public static OrderFilter reset(OrderFilter filter) {
        // Delegates to the instance's reset(); a null filter throws NullPointerException.
        return filter.reset();
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public OrderFilter setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public OrderFilter setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public Integer getCategory() {
        return category;
    }

    @Override
    public OrderFilter setCategory(int category) {
        this.category = category;
        return this;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public OrderFilter setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public Integer getFlag() {
        // The primitive flag is boxed, so this getter never returns null.
        return this.flag;
    }

    @Override
    public OrderFilter setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public OrderFilter reset() {
        // These values match the field initializers, so a reset filter equals a freshly created
        // one.
        status = OrderFilter.FLAG_ACTIVE;
        category = null;
        priority = null;
        type = null;
        flag = 0;
        return this;
    }
}
