/*
 * Resolves host names for OkHttp through the system resolver and reorders the answers so IPv4
 * addresses come before IPv6 ones, which makes connection attempts try IPv4 first.
 */
package com.mibetra.tms.core;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {
    /**
     * 定制DNS 解析规则, 优先使用 Ipv4 给出的IP
     *
     * @param hostname 域名
     * @return Ipv4 在前, Ipv6 在后
     * @throws UnknownHostException e
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            List<InetAddress> result = new ArrayList<>();
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            for (InetAddress address : addresses) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 entries among themselves:
                    // resolver output A1, B6, A2 becomes A2, A1, B6.
                    result.add(0, address);
                } else {
                    result.add(address);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
