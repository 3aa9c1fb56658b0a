package com.google.android.datatransport.cct.a;

import com.google.protobuf.Internal;

/*
 * Stand-in for transport-backend-cct 2.1.0's zzi, the number-to-value map of zzh.zzb. The real
 * class file is an anonymous class renamed by the library's shrinker, and javac refuses to read it
 * ("bad enclosing method attribute"), so zzh.java compiles against this source instead.
 */
class zzi implements Internal.EnumLiteMap<zzh.zzb> {

    @Override
    public zzh.zzb findValueByNumber(int number) {
        return zzh.zzb.zza(number);
    }
}
