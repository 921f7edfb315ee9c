#!/bin/sh
# Makes the content server stand-in's media and each template's config: configs/<t>.json, zero-padded, AES/CBC/NoPadding
# with FileCipher's key and IV, hex-encoded into templates/<t>/system_log.txt. Needs ffmpeg, openssl, xxd.
set -e
cd "$(dirname "$0")"
f="ffmpeg -v error -y -f lavfi -i"
mkdir -p files templates/t1 templates/t2 templates/t3
$f testsrc=size=160x284:rate=10:duration=2 -f lavfi -i sine=duration=2 -crf 40 -pix_fmt yuv420p -b:a 16k -ac 1 files/video.mp4
for c in cat1:red cat2:blue thumb:green app:purple; do $f color=${c#*:}:48x48 -frames:v 1 files/${c%:*}.png; done
for c in t1/image1:orange t2/image1:yellow t2/image2:cyan t3/image1:pink; do $f color=${c#*:}:90x160 -frames:v 1 templates/${c%:*}.jpg; done
for t in t1 t2 t3; do cp files/video.mp4 templates/$t/output.mp4; done
: > templates/t2/newfile.txt; : > templates/t3/newfile2.txt
for j in configs/*.json; do
  n=$(wc -c < $j)
  { cat $j; head -c $(( (16 - n % 16) % 16 )) /dev/zero; } | openssl enc -aes-128-cbc -nopad -K $(printf stubtemplatekey1 | xxd -p) \
    -iv $(printf stubtemplateiv01 | xxd -p) | xxd -p | tr -d '\n' > templates/$(basename $j .json)/system_log.txt
done
