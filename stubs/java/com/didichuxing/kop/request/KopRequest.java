/* Stand-in for the KOP gateway SDK's request type: only named as the type request decorators pass on. */
package com.didichuxing.kop.request;

public class KopRequest<V> {
}
