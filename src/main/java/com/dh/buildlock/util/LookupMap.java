package com.dh.buildlock.util;

import java.util.HashMap;

class LookupMap extends HashMap {
}
