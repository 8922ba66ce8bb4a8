// Stand-in for the Kuaishou ad SDK's com.ksad.json.annotation.KsJson: a plain stand-in with only the members the tree calls; no network.
package com.ksad.json.annotation;

public @interface KsJson {
}
